/*
 * Handles the outcome of a SecVerify check started by the navigator's login flow. Failure,
 * choosing another login and cancelling are only logged, while completion hands the result's
 * token, opToken and operator to verifySecOperation on a new LoginViewModel.
 */
package app.activity

import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.galmenix.video.viewmodel.LoginViewModel
import common.util.Logger

class LoginVerifyCallback:VerifyCallback() {

        override fun onFailure(e: VerifyException?) {
            Logger.log("onFailure:" + e)
        }

        override fun onOtherLogin() {
            Logger.log("onOtherLogin")
        }

        override fun onUserCanceled() {
            Logger.log("onUserCanceled")
        }

        override fun onComplete(result: VerifyResult?) {
            val loginViewModel = LoginViewModel()
            // A null result skips verification; the log below still runs using safe calls.
            if (result != null) {
                loginViewModel.verifySecOperation(
                    result.token,
                    result.opToken,
                    result.operator
                )
            }

            Logger.log("onComplete:optoken:" + result?.opToken + ",token:" + result?.token + ",operator:" + result?.operator)
        }
    }
