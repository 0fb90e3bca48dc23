/*
 * Holds the server endpoint addresses and a few shared values that the app's network code reads,
 * all as public static fields with no methods. Each endpoint is a static final String built from a
 * literal, so it is a compile-time constant that javac copies into every class that reads it.
 * Changing one therefore means rebuilding those callers too. Nearly all endpoints share one host
 * and path prefix and differ only in the trailing action name. fayuanList, by contrast, is a
 * non-final array whose contents any code can change.
 */
package com.soltenia.android.lawyer.entity;

/**
 * 主要是接口地址 等
 */
public class HttpUrlUtil {

	/**
	 * This and newsContent use a different host from most of the endpoints below.
	 */
	public static final String newsTitle = "http://demo.example/user/demo/t/nav.php";
	public static final String newsContent = "http://demo.example/user/demo/t/list.php";
	public static final String photoNews = "http://203.0.113.1/Api/t/list.php";
	public static final String tongxinlu = "http://203.0.113.1/Api/index.php/home/Judge/phoneList";//已注册通信录
	public static final String tongxinlubumen = "http://203.0.113.1/Api/index.php/home/index/phoneListInfo";//注册通信录部门及数量
	public static final String tongxinlugeren = "http://203.0.113.1/Api/index.php/home/index/GetPhoneListInfo";//根据法官查看通信
	
	public static final String xinwensousuo = "http://203.0.113.1/Api/index.php/home/index/getResult";//新闻搜索
	/**
	 * Unlike the others, this string already carries its query parameters, so callers adding more
	 * must start with an ampersand rather than a question mark.
	 */
	public static final String dianzisongda = "http://203.0.113.2:56101/txForward?sessionid=007&rylx=1&rybs=00000000000000";//电子送达
	public static final String lvshianjian = "http://203.0.113.1/Api/index.php/home/lawyer/lawyerNum";//律师系合案件
	
	/**
	 * Same endpoint string as lvshianjian, so both names reach the same action.
	 */
	public static final String lawyerMyFile = "http://203.0.113.1/Api/index.php/home/lawyer/lawyerNum";//律师系合案件
	
	/**
	 * Not an endpoint; like the rest it is a static final literal, so its value is compiled into
	 * each class that reads it.
	 */
	public static final String sign = "YOUR_SIGN";//摘要认证字段
    //法院列表
	public static String[] fayuanList = {"浙江省高级人民法院", "杭州市中级人民法院", "杭州市上城区人民法院",
			"杭州市下城区人民法院", "杭州市江干区人法院", "杭州市拱墅区人民法院",
			"杭州市西湖区人民法院", "杭州市滨江区人民法院", "杭州市萧山区人民法院",
			"杭州市桐庐县人民法院", "富阳市人民法院", "临安市人民法院",
			"杭州市余杭区人民法院", "建德市人民法院", "淳安县人民法院",
			"杭州市经济技术开发区人民法院", "杭州市铁路法院", "宁波市中级人民法院",
			"嘉兴市中级人民法院"};

	//律师用常规网址

	public static final String lawyer_lian_huiche = "http://203.0.113.1/Api/index.php/home/lawyer/cancelLsfwpt_lasq";//律师联系案件全局撤销
	/**
	 * fayuanList, above, is a hard-coded array of 19 court names. Since it is public and not
	 * final, both the reference and its entries can be replaced at run time.
	 */
	public static final String lawyer_lian_newfile = "http://203.0.113.1/Api/index.php/home/lawyer/insertLsfwpt_azlasq";//案件信息

	public static final String lawyer_lianshenqing = "http://203.0.113.1/Api/index.php/home/lawyer/getLsfwpt_lasqByLs";//律师联系申请
	/**
	 * Path segments differ in case between entries (Home versus home). Keep the case exactly as
	 * written when editing, since URL paths may be case-sensitive on the server.
	 */
	public static final String lawyeranjianzhuangtai_tongji = "http://203.0.113.1/Api/index.php/Home/lawyer/getAjslByLs2";//律师-按律师统计案件
	public static final String lawyer_lian_danwei = "http://203.0.113.1/Api/index.php/home/lawyer/unit";//律师联动-地区-单位
	public static final String lawyer_lian_country = "http://203.0.113.1/Api/index.php/home/lawyer/country";//律师联动-地区-国家
	public static final String lawyer_lian_newfile_newupload = "http://203.0.113.1/Api/index.php/Home/lawyer/getlsybarr";//联系当事人，案件新增，选择当事人
	public static final String lawyer_lian_sf = "http://203.0.113.1/Api/index.php/home/lawyer/identity";//律师联动-身份
	public static final String lawyer_lian_anyou = "http://203.0.113.1/Api/index.php/home/lawyer/lsay";//律师联动-案由
	public static final String lawyer_lian_mz = "http://203.0.113.1/Api/index.php/home/lawyer/nation";//律师联动-民族
	public static final String lawyer_lian_zy = "http://203.0.113.1/Api/index.php/home/lawyer/job";//律师联动-职业
	public static final String lawyershenqingyuejuan = "http://203.0.113.1/Api/index.php/Home/lawyer/insertWsyj_dzjz";//律师电子申请卷宗
	public static final String lawyerjiaofei = "http://203.0.113.1/Api/index.php/home/lawyer/getFkxx";//诉讼费用
	public static final String lawyerjiaofeixiangqing = "http://203.0.113.1/Api/index.php/Home/lawyer/CaseDetailInfo";//诉讼费用详情。多个案子
	
	/**
	 * Identical to kaitingGonggao, so both constants reach the same action.
	 */
	public static final String dsr_yuyue_kaiting = "http://203.0.113.1/Api/index.php/home/lawyer/getKtggByDsr";//预约开庭-律师作当事人，多个案子
	public static final String lawyer_for_yuyueanjian = "http://203.0.113.1/Api/index.php/home/lawyer/getYyfg";//预约法官案件列表
	public static final String lawyer_for_yuyueinfo = "http://203.0.113.1/Api/index.php/home/lawyer/getYyfgByAhdm";//预约法官信息
	public static final String lawyer_tijiao_yuyue = "http://203.0.113.1/Api/index.php/home/lawyer/insertYyfg";//提交预约法官信息
	/**
	 * Lives under the Common controller rather than lawyer, like GetAllcourt.
	 */
	public static final String lawyer_yuyue_kaiting = "http://203.0.113.1/Api/index.php/home/Common/getKtgg";//法官或律师预约开庭
	public static final String dangshiren_anjianzhuangtai_tongji = "http://203.0.113.1/Api/index.php/Home/lawyer/getAjslByDsr";//律师作当事人-按律师统计案件
	public static final String kaitingGonggao = "http://203.0.113.1/Api/index.php/home/lawyer/getKtggByDsr";//开庭公告
	public static final String lawyer_my_file_zt = "http://203.0.113.1/Api/index.php/home/lawyer/lawyercase";//律师个案件案件详情案件状态
	public static final String lawyerbeizhixingren_chaxun = "http://203.0.113.1/Api/index.php/home/lawyer/getBzxrxx";//被执行人查询

	public static final String lawyer_sousuo = "http://203.0.113.1/Api/index.php/Home/lawyer/getLsfwpt_user_ls";//查询所有
	public static final String lawyerlogin = "http://203.0.113.1/Api/index.php/home/lawyer/loginByLs";//律师登录
	public static final String lawyer_lianshenqing_info = "http://203.0.113.1/Api/index.php/home/lawyer/getLsfwpt_lasqById";//律师联系申请详情
	public static final String lawyer_diaochaling_shenqing = "http://203.0.113.1/Api/index.php/home/lawyer/insertSqdcl";//申请调查令
	
	/**
	 * Same endpoint as wangshangyuejuan_liebiao, just as lawyerjutijuanzong below matches
	 * wangshangyuejuan_wenjian.
	 */
	public static final String lawyerjuanzongliebiao = "http://203.0.113.1/Api/index.php/home/lawyer/getDzjz";//律师卷宗列表
	public static final String lawyerjutijuanzong = "http://203.0.113.1/Api/index.php/home/lawyer/viewDzjz";//查看具体卷宗
	public static final String lawyer_getfile = "http://203.0.113.1/Api/index.php/Home/lawyer/getLsfwpt_lasq_qsclByLasqId";//查看补充材料
    //网上阅卷
	public static final String wangshangyuejuan_liebiao = "http://203.0.113.1/Api/index.php/home/lawyer/getDzjz";//阅卷案件列表
	public static final String wangshangyuejuan_anjianliebiao = "http://203.0.113.1/Api/index.php/home/lawyer/getWsyj_dzjzByLs";//阅卷律师案件列表
	public static final String wangshangyuejuan_wenjian = "http://203.0.113.1/Api/index.php/home/lawyer/viewDzjz";//阅卷文件列表
	public static final String lawyer_shengxiao_chakan = "http://203.0.113.1/Api/index.php/home/lawyer/wsviewJz";//生效证明查看
	/**
	 * This and lawyer_dsr_shengxiao differ only in the ByLs versus ByDsr suffix of the action
	 * name.
	 */
	public static final String lawyer_shengxiao = "http://203.0.113.1/Api/index.php/home/lawyer/getWssxzmByLs";//律师生效证明
	public static final String lawyer_dsr_shengxiao = "http://203.0.113.1/Api/index.php/home/lawyer/getWssxzmByDsr";//当事人生效证明
	/**
	 * These two differ only in the _qybh versus _sfz suffix of the action name.
	 */
	public static final String lawyer_zzjg_anjian = "http://203.0.113.1/Api/index.php/home/lawyer/getZxajxxByDsr_qybh";//组织机构案件
	public static final String lawyer_zrr_anjian = "http://203.0.113.1/Api/index.php/home/lawyer/getZxajxxByDsr_sfz";//自然人案件
	public static final String lawyer_otherlawyer = "http://203.0.113.1/Api/index.php/Home/lawyer/getDlrByLasqid";//其他律师查询
	public static final String lawyer_diaochaling_shenqinginfo = "http://203.0.113.1/Api/index.php/home/lawyer/getLsfwptByAhdm";//我已申请的调查令详情查询
	public static final String lawyer_diaochaling_liebiao = "http://203.0.113.1/Api/index.php/home/lawyer/getSqdcl";//我已申请的调查令列表	
	public static final String lawyer_diaochaling_chakan = "http://203.0.113.1/Api/index.php/home/lawyer/viewJz";//我已申请的调查之查看	
	/**
	 * An endpoint string, unlike fayuanList, which is a fixed array held in the app.
	 */
	public static final String  GetAllcourt = "http://203.0.113.1/Api/index.php/home/common/GetAllcourt";//法院列表

}
