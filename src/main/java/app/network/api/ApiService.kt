/*
 * Declares the back end's HTTP endpoints as a Retrofit interface. Each method maps one path,
 * relative to ApiClient's base URL, to a suspend call that returns the decoded BaseResult wrapper.
 * Callers get an implementation through ApiClient.getInstance().createService, so every request
 * passes the shared interceptor that adds the token, signature, channel and version headers. Most
 * methods send their arguments as @Query parameters in the URL even for POST. Only the two login
 * calls send @Field form bodies, and the two uploads send multipart bodies.
 */
package app.network.api

import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    /**
     * Takes no arguments, so the request carries no query or body values, and the only per-user
     * values in it are the Authorization and deviceToken headers the interceptor adds. The data
     * type WithdrawInfoBean is written non-null here, while most other methods mark theirs
     * nullable. Type-argument nullability is erased at runtime, so neither Retrofit nor Gson
     * checks it.
     */
    @POST("balance/tixian")
    suspend fun getWithdrawInfo(): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.WithdrawInfoBean>

    //修改用户接口：upateUserinfo
    @POST("me/upateUserinfo")
    suspend fun updateUserInfo(@Query("text") type: String, @Query("value") value: String): com.galmenix.video.bean.BaseResult<String?>

    /**
     * 获取系统通知
     * sysnotice
     * 获取系统通知
     * @return
     */
    @GET("me/sysnotice")
    suspend fun getSystemNotices(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.MessageBean>?>


    /**
     * 获取个人信息
     * me/info
     * @return
     */
    @POST("me/info")
    suspend fun getMyInfo(): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.UserInfoBean>

    /**
     * 绑定手机 me/bindphone
     * @param phone  手机号
     * @param code  验证码
     * @return
     */
    @POST("me/bindphone")
    suspend fun bindPhone(
        @Query("phone") phone: String,
        @Query("code") code: String
    ): com.galmenix.video.bean.BaseResult<String?>

    /**
     * 获取用户信息
     * home/userinfo
     * @return
     */
    @POST("home/userinfo")
    suspend fun getUserInfo(@Query("user_id") user_id: String): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.UserInfoBean>


    /**
     * home/base 首页任务上报：
     */
    @POST("home/base")
    suspend fun reportHomeBase(@Query("num") num: String): com.galmenix.video.bean.BaseResult<String?>


    /**
     * miaologin
     */
    @POST("miaologin")
    suspend fun loginWithOneClick(
        @Query("token") token: String,
        @Query("opToken") opToken: String,
        @Query("operator") operator: String
    ): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.TokenBean>

    /**
     * sigin/double
     * 签到任务翻倍
     */
    @POST("sigin/double")
    suspend fun doubleSignIn(): com.galmenix.video.bean.BaseResult<String?>

    /**
     * setting/init
     * 初始化设置
     */
    @POST("setting/init")
    suspend fun initSettings(): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.AppConfigBean>

    /**
     * getGuaGuaCard
     * 刮刮卡列表
     */
    @GET("getGuaGuaCard")
    suspend fun getScratchers(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.ScratchersBean>?>


    /**
     * helpGuaGua
     * 帮助好友刮刮卡
     */
    @POST("helpGuaGua")
    suspend fun helpScratch(@Query("help_code") help_code: String): com.galmenix.video.bean.BaseResult<String?>

    // 登录接口
@FormUrlEncoded
@POST("login")
    suspend fun loginWithPhone(
        @Field("type") type: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("device_token") deviceToken: String
    ): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.TokenBean>


    /**
     * zhulitixian
     * 刮刮卡助力提现
     */
    @POST("zhulitixian")
    suspend fun assistWithdraw(
        @Query("card_id") card_id: String,
        @Query("help_code") help_code: String
    ): com.galmenix.video.bean.BaseResult<String?>


    /**
     * getCashReward
     * 发起新的提现
     */
    @POST("getCashReward")
    suspend fun getCashReward(@Query("card_id") card_id: String): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.ScratchersAwardBean>

    /**
     * 获取刮刮卡详情
     * guaguaDetail
     * 获取刮刮卡详情
     */
    @POST("guaguaDetail")
    suspend fun getScratchersDetail(
        @Query("id") id: String,
        @Query("is_help") isHelp: String
    ): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.ScratchersDetailBean>

// 三方登录接口
@FormUrlEncoded
@POST("login")
    suspend fun loginWithThirdParty(
        @Field("type") type: String,
        @Field("openid") openid: String,
        @Field("unionid") unionid: String,
        @Field("nickname") nickname: String,
        @Field("avatar") avatar: String,
        @Field("device_token") deviceToken: String
    ): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.TokenBean>


    /**
     * doublepeas
     * 点击重复领取
     */
    @GET("doublepeas")
    suspend fun doublePeas(
        @Query("prize_id") prize_id: String,
        @Query("peas_type") peas_type: String
    ): com.galmenix.video.bean.BaseResult<String?>

    /**
     * guaPeas
     * 收集金币
     */
    @POST("guaPeas")
    suspend fun collectPeas(@Query("id") id: String): com.galmenix.video.bean.BaseResult<String?>


    /**
     * The phone number is sent on a GET as a URL query parameter, which Retrofit URL-encodes.
     * Because the argument is a non-null String, the parameter is always present in the URL.
     * Compare postComment and submitReview, where a null argument is left out.
     */
    @GET("send")
    suspend fun sendCode(@Query("phone") phone: String): com.galmenix.video.bean.BaseResult<String?>


    /**
     * 获取评论列表
     * comment_list
     */
    @GET("comment_list")
    suspend fun getComments(@Query("video_id") videoId: String): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.CommentBean>?>

    /**
     * 给评论点赞
     * comment_zan
     */
    @POST("comment_zan")
    suspend fun likeComment(
        @Query("comment_id") commentId: String,
        @Query("type") type: Int
    ): com.galmenix.video.bean.BaseResult<String?>

    /**
     * 获取关注列表
     * me/guanzhu
     */
    @POST("me/guanzhu")
    suspend fun getAttentions(@Query("type") type: String): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.AttentionBean>?>


    /**我的页面任务,
     * todotask任务
     * post
     * task_id: number
     *     task_key: number
     */
    @POST("todotask")
    suspend fun completeTask(
        @Query("task_key") task_key: String,
        @Query("task_id") task_id: String
    ): com.galmenix.video.bean.BaseResult<String?>

    /**打开系统通知，可以直接获取到返回值：
     * todotask任务
     * post
     * task_id: number
     *     open: number
     */
    @POST("todotask")
    suspend fun openTask(
        @Query("open") open: Int,
        @Query("task_id") task_id: String
    ): com.galmenix.video.bean.BaseResult<String?>

    /**
     * 获取版本信息
     * set/getVersion
     * get
     * name: 版本名
     */
    @GET("set/getVersion")
    suspend fun getVersion(@Query("name") name: String?): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.VersionBean>

    /**doubletask任务
     * doubleCall
     * post
     * task_id: number
     */
    @POST("task/double")
    suspend fun doubleTaskReward(@Query("task_id") task_id: String): com.galmenix.video.bean.BaseResult<Int?>

    /**
     * 福利签到列表
     * fuli/count
     * get
     */
    @GET("fuli/count")
    suspend fun getWelfareSignCount(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.WelfareSign>?>

    /**
     * 福利签到状态
     * fuli/dousign
     */
    @GET("fuli/dousign")
    suspend fun signInWelfare(): com.galmenix.video.bean.BaseResult<String?>

    /**
     * 账号注销
     * destroy
     */
    @POST("destroy")
    suspend fun deleteAccount(): com.galmenix.video.bean.BaseResult<String?>

    /**
     * 拉黑用户
     * post
     * black_id: number
     * type:1
     */
    @POST("home/pullblack")
    suspend fun blockUser(
        @Query("black_id") black_id: String,
        @Query("type") type: Int,
        @Query("desc") desc: String
    ): com.galmenix.video.bean.BaseResult<String?>

    /**
     *绑定账户
     *set/bindAccount
     * post
     */
    @POST("set/bindAccount")
    suspend fun bindAccount(
        @Query("bind_type") bind_type: String?,
        @Query("bind_param") bind_param: String?,
        @Query("openid") openid: String,
        @Query("unionid") unionid: String
    ): com.galmenix.video.bean.BaseResult<String?>

    /**
     *获取点赞视频列表数据
     * me/zanlist
     * post
     */
    @POST("me/zanlist")
    suspend fun getLikedVideos(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.VideoBean>?>

    /**
     * videos_zan
     *视频点赞、取消点赞
     * get
     * video_id: number 视频id
     */
    @GET("videos_zan")
    suspend fun likeVideo(@Query("video_id") videoId: String): com.galmenix.video.bean.BaseResult<String?>

    /**
     * home/newworkslike 获取点赞视频列表
     * post
     * type?: string 视频类型
     */
    @POST("home/newworkslike")
    suspend fun getLikedWorks(
        @Query("user_id") user_id: String,
        @Query("type") type: String
    ): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.VideoBean>?>

    /**
     * pullDown pullDown 获取视频列表数据
     * get
     * type: 表示接口类型
     */
    @GET("pullDown")
    suspend fun pullDownVideos(@Query("type") type: String): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.VideoBean>?>

    /**videos_guan
    *视频关注、取消关注
    * get
    * user_id: number 用户id
    */
    @GET("videos_guan")
    suspend fun toggleFollow(@Query("user_id") userId: String): com.galmenix.video.bean.BaseResult<String?>

    /**
     * home/blacklist 获取黑名单列表数据
     * get
     */
    @GET("home/blacklist")
    suspend fun getBlacklist(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.BlackBean>?>

    /**
     *balance/jindu 获取提现进度列表数据
     * post
     */
    @POST("balance/jindu")
    suspend fun getWithdrawProgress(): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.WithdrawProgressBean?>

    /**
     *balance/commontixian 金币提现
     * post
     */
    @POST("balance/commontixian")
    suspend fun commonWithdraw(@Query("task_id") task_id: String): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.WithdrawRecordBean?>

    /**
     *home/doublebase 首页任务翻倍：
     * post
     * num 本次积累的金币数量，
     * multiple 翻倍的数量
     */
    @POST("home/doublebase")
    suspend fun doubleHomeBase(@Query("num") num: String,@Query("multiple") multiple: String): com.galmenix.video.bean.BaseResult<String?>

    /**
     *fuli/sign 福利任务签到状态获取：
     * get
     */
    @GET("fuli/sign")
    suspend fun getWelfareSignStatus(): com.galmenix.video.bean.BaseResult<String?>

    /**
     *fuli/huodong 进店领红包
     * post
     */
    @POST("fuli/huodong")
    suspend fun getWelfareActive(): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.WelfareActive?>
    /**
     *fuli/redWallet 福利任务获取开红包列表
     * post
     */
    @POST("fuli/redWallet")
    suspend fun getRedWallet(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.WelfareRed?>>
    /**
     *fuli/openWallet 福利任务领取红包
     * post
     * wallet_id: number
     */
    @POST("fuli/openWallet")
    suspend fun openWallet(@Query("wallet_id") wallet_id: Int): com.galmenix.video.bean.BaseResult<String?>

    /**
     *fuli/receive 福利任务领取
     * post
     * task_id: number
     */
    @POST("fuli/receive")
    suspend fun receiveWelfare(@Query("task_id") task_id: Int): com.galmenix.video.bean.BaseResult<String?>

    /**
     * me/invite_status
     */
    @GET("me/invite_status")
    suspend fun getInviteStatus(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.BannerBean>?>

    /**
     * 获取刮刮卡banner列表数据
     * guaScroll
     */
    @GET("guaScroll")
    suspend fun getScratchersBanners(): com.galmenix.video.bean.BaseResult<List<com.galmenix.video.bean.ScratchersBannerBean>?>

    /**
     * Even the comment text goes into the URL as the body query parameter rather than into a
     * request body. It is therefore URL-encoded, and its length adds directly to the URL's length.
     * All three arguments are nullable, and Retrofit leaves a null one out of the query. For
     * example, a call with parentId null sends only video_id and body.
     */
    @POST("comment")
    suspend fun postComment(
        @Query("video_id") videoId: String?,
        @Query("body") content: String?,
        @Query("parent_id") parentId: String?
    ): com.galmenix.video.bean.BaseResult<String?>

    @Multipart
    @POST("me/avatarimg")
    suspend fun uploadAvatar(@Part upshot: MultipartBody.Part?): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.ImageBean?>

    /**
     * Has the same multipart shape as uploadAvatar but posts to app/upshot. Since the annotation
     * gives no name, the part that is passed in decides the form field name the server receives.
     */
    @Multipart
    @POST("app/upshot")
    suspend fun uploadUpshot(@Part upshot: MultipartBody.Part?): com.galmenix.video.bean.BaseResult<com.galmenix.video.bean.ImageBean?>

    /**
     * Both values are query parameters, and Retrofit drops either one from the URL when it is
     * null. The Kotlin names differ from the names on the wire: marketName is sent as market, and
     * drawableId is sent as image.
     */
    @POST("app/review")
    suspend fun submitReview(
        @Query("market") marketName: String?,
        @Query("image") drawableId: String?
    ): com.galmenix.video.bean.BaseResult<String?>
}
