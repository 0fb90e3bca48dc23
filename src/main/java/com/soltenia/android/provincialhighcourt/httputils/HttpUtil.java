/*
 * Holds the addresses of the server API endpoints the app calls, as public static String fields,
 * plus one shared sign value. Nothing here sends a request; callers read a field and use its value
 * as a request URL. Every field is non-final, so any code can reassign one at runtime and every
 * later reader sees the new value. All entries point at the same host, so moving the server means
 * editing each string one by one.
 */
package com.soltenia.android.provincialhighcourt.httputils;

public class HttpUtil {


	/**
	 * This is the only field that is not a URL; it is a plain string value kept alongside the
	 * endpoints.
	 */
	public static String sign = "gaoyuan";

	public static String getExecuteCaseByAH = "http://203.0.113.10/Api/index.php/home/people/getExecuteCaseByAH";	//按照执行案件查询
	public static String getLitigationCaseByAH = "http://203.0.113.10/Api/index.php/home/people/getLitigationCaseByAH";	//按照诉讼案件查询

	public static String searchJudgmentBookList = "http://203.0.113.10/Api/index.php/home/people/searchJudgmentBookList"; //判决书列表
	public static String searchJudgmentBookDeatil = "http://203.0.113.10/Api/index.php/home/people/searchJudgmentBookDeatil"; //判决书详情

	public static String getCaseForExecuteByAH = "http://203.0.113.10/Api/index.php/home/people/getCaseForExecuteByAH";	//执行查询信息
	public static String getExecuteList = "http://203.0.113.10/Api/index.php/home/people/getExecuteList";	//执行信息列表

	public static String getCaseForLitigationByAH = "http://203.0.113.10/Api/index.php/home/people/getCaseForLitigationByAH";	//诉讼查询信息
	public static String getLitigationList = "http://203.0.113.10/Api/index.php/home/people/getLitigationList";	//诉讼信息列表

	/**
	 * Unlike its neighbors, this endpoint sits under the Common controller rather than people, and
	 * the field name does not match the final path segment, getKtgg. When tracing a server call,
	 * search by the URL rather than the field name.
	 */
	public static String GetNoticeKTList = "http://203.0.113.10/Api/index.php/Home/Common/getKtgg";	//开庭信息列表

	/**
	 * The Notice SD, Notice TZ, Notice ZH and Commute GS groups each come as a List and Info pair
	 * that differ only in the last path segment. Here the Home segment is capitalized while its
	 * Info partner uses home. No code in this class normalizes case, so keep each string exactly
	 * as written.
	 */
	public static String GetNoticeSDList = "http://203.0.113.10/Api/index.php/Home/people/GetNoticeSDList";
	public static String GetNoticeSDInfo = "http://203.0.113.10/Api/index.php/home/people/GetNoticeSDInfo";

	public static String GetNoticeTZList = "http://203.0.113.10/Api/index.php/home/people/GetNoticeTZList";
	public static String GetNoticeTZInfo = "http://203.0.113.10/Api/index.php/home/people/GetNoticeTZInfo";

	public static String GetCommuteGSList = "http://203.0.113.10/Api/index.php/home/people/GetCommuteGSList";
	public static String GetCommuteGSInfo = "http://203.0.113.10/Api/index.php/home/people/GetCommuteGSInfo";

	public static String GetAgencyInfo = "http://203.0.113.10/Api/index.php/home/people/GetAgencyInfo";

	public static String GetCreditList = "http://203.0.113.10/Api/index.php/home/people/GetCreditList";

	public static String GetLimitList = "http://203.0.113.10/Api/index.php/home/people/GetLimitList";

	public static String GetNotice = "http://203.0.113.10/Api/index.php/home/people/GetNotice";


	public static String GetTypicalCaseList = "http://203.0.113.10/Api/index.php/home/people/GetTypicalCaseList";	//典型案例列表
	public static String GetTypicalCaseInfo = "http://203.0.113.10/Api/index.php/home/people/GetTypicalCaseInfo";	//典型案例内容

	public static String Lawsuitbook = "http://203.0.113.10/Api/index.php/home/people/Lawsuitbook";	//诉状书制作




	public static String GetExecuteInformationList = "http://203.0.113.10/Api/index.php/home/people/GetExecuteInformationList";
	public static String GetExecuteInformationInfo = "http://203.0.113.10/Api/index.php/home/people/GetExecuteInformationInfo";


	//***************************************************---规定----**********************************************************
	public static String GetCourtHighestGuideFileList = "http://203.0.113.10/Api/index.php/home/people/GetCourtHighestGuideFileList";
	/**
	 * This is paired with the list URL on the line above, which ends in List instead of Info; the
	 * same List and Info pattern repeats for the guide-file and video entries.
	 */
	public static String GetCourtHighestGuideFileInfo = "http://203.0.113.10/Api/index.php/home/people/GetCourtHighestGuideFileInfo";

	public static String GetCourtGuideFileList = "http://203.0.113.10/Api/index.php/home/people/GetCourtGuideFileList";
	public static String GetCourtGuideFileInfo = "http://203.0.113.10/Api/index.php/home/people/GetCourtGuideFileInfo";


	//***************************************************---  视频----**********************************************************
	public static String VideosList = "http://203.0.113.10/Api/index.php/home/people/VideosList";	//视频列表
	public static String VideosInfo = "http://203.0.113.10/Api/index.php/home/people/VideosInfo";	//视频内容

	/**
	 * This is one of only two entries outside the /Api/index.php route; it targets a standalone
	 * script under /Api/t/ on the same host.
	 */
	public static String newsContentString = "http://203.0.113.10/Api/t/list.php";


	public static String GetTypicalCaseSearch = "http://203.0.113.10/Api/index.php/home/people/GetTypicalCaseSearch";	//典型案例搜索


	public static String GetCommuteParoleDocumentList = "http://203.0.113.10/Api/index.php/home/people/GetCommuteParoleDocumentList";	//减刑、保外就医、假释建议书(列表)
	public static String GetCommuteParoleDocumentInfo = "http://203.0.113.10/Api/index.php/home/people/GetCommuteParoleDocumentInfo";	//减刑、保外就医、假释建议书(内容)

	public static String getResult ="http://203.0.113.10/Api/index.php/home/Common/getResult";

	public static String GetNoticeZHList = "http://203.0.113.10/Api/index.php/home/people/GetNoticeZHList";
	public static String GetNoticeZHInfo = "http://203.0.113.10/Api/index.php/home/people/GetNoticeZHInfo";
	public static String getVideosString = "http://203.0.113.10/Api/index.php/home/people/Videos";
	public static String errorString = "http://203.0.113.10/Api/index.php/home/people/error";
	public static String fayuaninfoString = "http://203.0.113.10/Api/index.php/home/people/GetFyProfile";
	public static String allString = "http://203.0.113.10/Api/index.php/home/people/Search";
	/**
	 * This holds the same URL as GetQuestionSearch further down. The two fields are independent
	 * statics, so reassigning one leaves the other unchanged.
	 */
	public static String GetQuestion = "http://203.0.113.10/Api/index.php/home/people/GetQuestionSearch";
	public static String judgeLogin = "http://203.0.113.10/Api/index.php/home/Judge/loginByFg";//法官登陆
	/**
	 * This is the other entry outside /Api/index.php; it points at a separate script directory on
	 * the same host.
	 */
	public static String faceLoginString = "http://203.0.113.10/checkface/sample.php";
	/**
	 * This holds the same URL as getHxInfoString below. gethuanxinperson differs from both only in
	 * its last segment, shxmsg instead of hxmsg.
	 */
	public static String huanxinID = "http://203.0.113.10/Api/index.php/Home/common/hxmsg";

	public static String phoneList =  "http://203.0.113.10/Api/index.php/home/Common/phoneList";
	public static String phoneListInfo =  "http://203.0.113.10/Api/index.php/home/Common/phoneListInfo";
	public static String GetPhoneListInfo =  "http://203.0.113.10/Api/index.php/home/Common/GetPhoneListInfo";

	public static String insertDh_yzxx =  "http://203.0.113.10/Api/index.php/Home/people/insertDh_yzxx";
	public static String getLs_office = "http://203.0.113.10/Api/index.php/home/people/getLs_office";
	public static String getUidName =  "http://203.0.113.10/Api/index.php/Home/common/getUidName";
	public static String getHxInfoString =  "http://203.0.113.10/Api/index.php/Home/common/hxmsg";
	public static String gethuanxinperson  =  "http://203.0.113.10/Api/index.php/Home/common/shxmsg";

	public static String getEntrust  =  "http://203.0.113.10/Api/index.php/Home/people/getEntrust";
	public static String GetQuestionSearch  =  "http://203.0.113.10/Api/index.php/home/people/GetQuestionSearch";
	public static String getGuide  =  "http://203.0.113.10/Api/index.php/Home/people/getGuide";
	public static String getWeiInfo  =  "http://203.0.113.10/Api/index.php/Home/common/getWeiInfo";

	public static String getNav  =  "http://203.0.113.10/Api/index.php/Home/common/getNav";
	public static String getNavInfo  =  "http://203.0.113.10/Api/index.php/Home/common/getNavInfo";
	/**
	 * This is routed under the lawyer controller, as are huoquString_lawyer and user_dsr_zrr; the
	 * judge endpoints use the Judge or judge segment instead.
	 */
	public static String getBzxrxx  =  "http://203.0.113.10/Api/index.php/home/lawyer/getBzxrxx";
	public static String onLineyuyueString = "http://203.0.113.10/Api/index.php/Home/judge/orderFgYypt";
	public static String getMsgyzm = "http://203.0.113.10/Api/index.php/home/Common/getMsgyzm";
	public static String whitelist = "http://203.0.113.10/Api/index.php/Home/judge/whitelist";
	public static String searchUsernameString = "http://203.0.113.10/Api/index.php/Home/common/phoneSearch";
	/**
	 * huoquString and huoquString_lawyer both end in getYzm, but one goes to the judge controller
	 * and the other to the lawyer controller.
	 */
	public static String huoquString = "http://203.0.113.10/Api/index.php/Home/judge/getYzm";
	public static String huoquString_lawyer = "http://203.0.113.10/Api/index.php/home/lawyer/getYzm";
	public static String datadoc = "http://203.0.113.10/Api/index.php/Home/judge/datadoc";
	public static String newsInfoString = "http://203.0.113.10/Api/index.php/Home/judge/getNwwzdetail";
	public static String getMzhydjqk = "http://203.0.113.10/Api/index.php/Home/common/getMzhydjqk";

	public static String lawyerhelp = "http://203.0.113.10/Api/index.php/Home/people/help";		//法律援助
	public static String lawyerfuwu = "http://203.0.113.10/Api/index.php/Home/people/layerplace";	//法律中介服务机构
	public static String zhejiangCitylist = "http://203.0.113.10/Api/index.php/home/common/area";
	public static String user_dsr_zrr = "http://203.0.113.10/Api/index.php/Home/lawyer/insertLsfwpt_user_dsr_zrr";
}
