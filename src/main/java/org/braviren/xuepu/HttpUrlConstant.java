/*
 * Builds the app's server endpoint URLs as static strings, most by appending a path to a base
 * address read once from the system property xuepu.api, with a built-in default. Some endpoints
 * join IP and a path directly, while others go through group prefixes such as ACCOUNT, COURSE,
 * ORDER, EXAM or JIFEN that already end in a slash. A few addresses are absolute and ignore the
 * property, such as the tracking query, the web and share pages and the icon location. Several
 * URLs end in a query key or a slash, and callers append an id or value to them; for example
 * GET_QR + "42" gives IP + "PointQRCode/GetPointQRCode?req.userId=42".
 */
package org.braviren.xuepu;

/**
 * All values are computed when the class is initialized, so xuepu.api must be set before the class
 * is first used; setting it afterwards changes none of these URLs.
 */
public class HttpUrlConstant {
	   // the API base: the system property xuepu.api points it at another server (a stand-in on this machine)
	   private static final String IP = System.getProperty("xuepu.api", "http://api.learning-portal.example/api/");
	/**
	 * Ends at the query key com=, so a caller appends the value for com; being absolute, it does
	 * not follow xuepu.api.
	 */
	public static final String KUAIDI = "https://www.kuaidi100.com/chaxun?com=";// 快递接口
	/**
	 * IP must stay declared above these prefixes: it is not a compile-time constant, so reading it
	 * in an initializer placed before its declaration is an illegal forward reference and fails to
	 * compile. Each prefix ends in a slash, so ACCOUNT + "CancelUser" yields IP +
	 * "Account/CancelUser".
	 */
	private static final String ACCOUNT = IP + "Account/";
	private static final String COURSE = IP + "Course/";
	private static final String PRODUCT = IP + "product/";
	private static final String ORDER = IP + "order/";
	private static final String POINTQRCODE = IP + "PointQRCode/";
	private static final String EXAM = IP + "Exam/";
	private static final String JIFEN = IP + "jifen/";
    /**
     * Fixed hosts, not derived from IP; being non-final, they can be reassigned by any code at run
     * time.
     */
    public static String WebCourse = "http://opencourse.learning-portal.example/";
    public static String WebHead = "http://api.learning-portal.example/";
	// 1.注册
	public static String Regist = IP + "Account/register";
	/**
	 * Most endpoints in this first block are non-final public statics, so any class may overwrite
	 * one and every later reader sees the new value, unlike the final constants further down.
	 */
	public static String RegistGetCode = IP + "Account/GetVerifyCode";
	// 1注册类型
	public static String REGISTER_TYPE = IP + "Account/GetReg";

	// 2.登陆，忘記密碼
	public static String Login = IP + "Account/Login";
	public static String LoginNew = IP + "Account/LoginInfo";
	public static String ForgetPasswordGetCode = IP + "Account/GetPassword";
	public static String UpdatePassword = IP + "Account/ResetPassword";
	public static String GetPaGetPasswordLog = IP+"Account/GetPaGetPasswordLog";
	public static String GetIsRegister = IP+"Account/CheckMobile";
	
	public static String UpdatePaGetPassword = IP+"Account/UpdatePaGetPasswordLogIsReset";
	// 3.签到
	public static String SignIn = IP + "Account/InsertUserSign";
	//分享
	public static String SharePointUpdate = IP + "jifen/ShareCourseScore";


   // 积分二维码
   public static final String GET_QR = IP + "PointQRCode/GetPointQRCode?req.userId=";
	public static String MainInfo = IP + "Course/GetIndexData";
	public static String MainInfoNew = IP + "Course/GetIndexDataNew";
	//14.修改昵称
	public static String UpdateNickAndSex = IP + "account/UpdateUserInfo";
	//15.查看用户是否被答复
	public static String GetNoViewCount = IP + "Account/GetNoViewCount";

	public static String GetCourseByCategory = IP + "Course/GetCourseByCategory";
	public static String GetHomeIndex = IP+"course/GetIndexInfo";
	
	public static String GetHomeIndexNew = IP+"course/GetIndexInfoForPdfAndVideo";
	// 公告/招聘
	public static String ANOUNCRMENT_RECRUIT = IP + "PublishMessage/GetListByType";
	/**
	 * Writes jifen/ out by hand after IP; the text matches JIFEN + "AddCourseScore", so both
	 * spellings name the same URL.
	 */
	public static final String ADD_COURSE_SCORE = IP + "jifen/AddCourseScore";
	public static String BuyCourse = IP+"Course/InsertCourseUserInfo";
	//5课程 图文
	public static final String CourseImgHead = "http://portal.training-site.example:8085/course";
	/**
	 * Absolute share address ending in a slash, so a caller appends the remaining path; it ignores
	 * xuepu.api.
	 */
	public static String COURSE_SHARE = "http://203.0.113.10:8082/Class/Course/";
	public static String GetVideoList = IP + "Live/GetLiveList";
	public static String GetTrainerInfo = IP + "Live/GetTeacherByID";
	public static String GetSurplusFlower = IP+ "Live/GetLiveReward";
	public static String GetLeftMenu = IP+"course/GetT_CourseClassByUserID";
	public static String GetAdver = IP+"Course/GetT_AdvertByTypeUserID";
	public static String GetCourseClassByUserID = IP+"Course/GetCourseClassByUserID";
	public static String GetVideoDetail =  IP+"Course/GetCatalogByID";
	public static String GetCourseInfo = IP+"course/GetCatalogByPdf";
	public static String GetCourseInfoForPDF = IP+"course/GetCatalogByPdfNew";
	public static String GetCatalogByVideo = IP+"Course/GetCatalogByVideo";
	public static String GetMyCourse = IP+"course/getMyCourse";
	public static String SubmitMaterialStudy = IP+"course/submitMaterialStudy";
	public static String GetSearchMeterial= IP+"course/getSearchMeterial";
	public static String GetDatabaseCategory = IP+"course/getMeterialCategory";
	public static String GetDatabaseList = IP+"course/getMaterialListByType";
	public static String GetDatabaseListByCategory = IP+"course/getMaterialListByCategory";
	public static String GetMenuList = IP+"course/GetAppMenuListNew";
	public static String SubmitVideoSpeed= IP+"Course/UpdateCatalogView";
	public static String SendFlowers = IP+"Live/UpdateLiveReward";
	/**
	 * Points at Account/GetPointRule, a different path from GET_POINT_RULE below, which is built
	 * on the jifen/ prefix.
	 */
	public static String GetPointRules = IP+"Account/GetPointRule";
	public static String GetMyPoint = IP+"Account/GetMyPoint";
	public static String GetLearnMap = IP+"course/getLearnMap";
	public static String GetLearnScene = IP+"course/getLearnScene";
	public static String GetNextScene = IP+"course/GetNextLearnScene";
	//课程评论
	public static String CourseCommentInsert = IP+"Course/InsertCourseComment";
	public static String SubmitCommentNew = IP+"Course/InsertCourseCommentNew";
	public static String GetCourseEvaluation = IP+"course/GetCourseCommentByCourseID";
	public static String SubmitPdfSchedule = IP+"course/UpdateCatalogViewByPdf";
	public static String SubmitPdfScheduleChnage = IP+"course/UpdateCatalogViewByPdfNew";
	public static final String FOR_SHARE = IP+"Account/ForShare";
	//老师搜索和好课推荐
	public static String COURSE_SEARCH = IP+"course/getSearchTeacherAndCourse";
	public static String InsertFeedBack = IP+"Account/InsertFeedback";
	public static String InsertPaFavorite = IP+"Account/InsertPaFavorite";
	public static String InsertPaAttention = IP+"Account/InsertPaAttention";
	public static String InsertPaAttentionTeacher = IP+"course/attentionTeacher";
	public static String UpdateUserPassword = IP+"account/UpdatePassword";
	public static String UpdateLoadPhoto = IP+"Account/UploadPhoto";
	public static String GetUserRegTime= IP+"Account/GetUserRegTime";
	public static String FindPasswordNew = IP+"account/FindPasswordNew";
	public static String DelectMyCourse = IP+"course/delectMyCourse";
	//招生介绍
	public static String RECTUIT_SHARE = "http://portal.training-site.example/MessageDetailShow/";
	/**
	 * Absolute image address, not derived from IP, so changing xuepu.api leaves it as written.
	 */
	public static String IconImgUrl = "http://203.0.113.20:8081/shareico/icon_ContinueEdu.png";
	
	
	public static String noticeJoin = IP+"Live/InsertLivePeople";
	public static String GetUserSignList = IP+"Account/GetUserSignList";
	public static String GetCourseForMapOrScence= IP+"course/getCourseForMapOrScence";
	public static String UPDATE_VERSION = IP+"Account/GetAndroidVersion";
	public static String GetUserPointMonthList = IP + "Account/GetUserPointMonthList";
	public static String GetChatNoViewCount = IP + "Account/GetChatNoViewCount";
	public static String GetUnreadMsgNum = IP + "Account/GetRemindLogNoViewCnt";


	// 1.获取首页banner
	public static final String GET_COURSE_FROM_BANNER = COURSE
			+ "GetCourseFromBanner";
	/**
	 * Going through ACCOUNT gives the same form as IP + "Account/..." used above, here IP +
	 * "Account/CancelUserCheck".
	 */
	public static final String CHECK_PWD = ACCOUNT + "CancelUserCheck";

	// 1.申请取消用户
	public static final String CANCEL_USER = ACCOUNT + "CancelUser";

	// 商城首页
	public static final String GET_SHOP_INDEX = ACCOUNT + "GetShopIndex";
	
	// 3.获取已学习好课
	public static final String GET_MYCOURSE = COURSE + "getMyCourseNew";

	 /**
	  * Sits under the order/ prefix rather than Account/, so this, GET_ADDRESS_LIST and
	  * SAVE_USER_ADDRESS all resolve to IP + "order/" plus their method name.
	  */
	 public static final String GET_USER_ADDRESS= ORDER + "GetUserAddress";
	 // 插入课程学习记录
	 public static final String INSERT_COURSE_STUDY= COURSE + "InsertMyCourse";
	// 学习记录
	 public static final String GET_STUDY_JILU = COURSE + "GetCourseStudyJilu";
	 // 3._关闭课程学习记录
	 public static final String CLOSE_COURSE_STUDY = COURSE + "CloseMyCourse";
	/**
	 * Starts out holding the same text as SharePointUpdate, IP + "jifen/ShareCourseScore"; only
	 * this one is final, so only this one can never be reassigned.
	 */
	public static final String SHARE_COURSE_JIFEN = IP + "jifen/ShareCourseScore";
	/**
	 * Same text as JIFEN + "GetMyScore", but non-final, so it can be reassigned.
	 */
	public static String GET_MYJIFEN = IP+"jifen/GetMyScore";
	public static final String REVIEW_COURSE_JIFEN = JIFEN + "ReviewCourseScore";
	public static final String GET_MY_INTEGRAL = JIFEN
			+ "GetMyScoreForWeChat";
	// 2.获取地址列表
	public static final String GET_ADDRESS_LIST = ORDER + "GetAddressList";
	public static final String GET_ALL_ADDRESS_LIST = ORDER
			+ "GetAllAddressList";
	// 3.提交地址
	public static final String SAVE_USER_ADDRESS = ORDER + "SaveUserAddress";
	// 提交兑换订单
	public static final String SUBMIT_ORDER = ORDER + "GoodsExchange";
	// 2.获取售出商品列表
	public static final String GET_ORDER_LIST = ORDER + "GetOrderList";
	// 3.删除商品订单列表信息
	public static final String DELECT_ORDER = ORDER + "DeletaMyOrder";
	// 2.获取商品详情信息
	public static final String GET_GOODS_DETAILS = PRODUCT + "GetProductDetail";
	// 2.查询积分兑换结果
	public static final String GET_POINT_EXCHANGE_RESULT = POINTQRCODE
			+ "GetPointExchangeResult";
	public static final String MY_CARD = ACCOUNT + "MyCard";
	// 1.请求题目
	public static final String GET_EXAM_PAPER = EXAM + "GetExamPaper";
	// 1.请求成绩
	public static final String GET_EXAM_RESULT = EXAM + "GetExamResults";
	// 1.请求考试须知
	public static final String GET_EXAM_NOTE = EXAM + "GetExamNotice";
	// 1.请求试题解析
	public static final String GET_EXAM_PARSE = EXAM + "GetExamParse";
	// 2.提交试卷
	public static final String HAND_IN_EXAM_PAPER = EXAM + "HandInExamPaper";
	// 3.保存用户卡信息
	public static final String SAVE_MY_CARD = ACCOUNT + "SaveMyCard";
	// 2.获取考试历史记录
	public static final String GET_MY_EXAM_LIST = EXAM + "GetTestHistory";
	// 2.获取积分规则
	public static final String GET_POINT_RULE = JIFEN
			+ "GetPointRule";
	/**
	 * Evaluates to the same URL as REGISTER_TYPE, since ACCOUNT already equals IP + "Account/".
	 */
	public static final String GET_REG = ACCOUNT + "GetReg";

}
