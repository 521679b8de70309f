// Stand-in for SecVerify's com.mob.secverify.datatype.VerifyResult (the tokens of a one-click
// login, which the app's back end exchanges for the phone number); not served.
package com.mob.secverify.datatype;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
