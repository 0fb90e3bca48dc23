/*
 * Holds the addresses of the HTTP endpoints the judge app calls, as static String fields that
 * other classes read directly. The class has no methods and no call order of its own. Nearly all
 * addresses share one plain-HTTP host and an Api/index.php prefix, followed by a controller
 * segment and an action name. The controller segment is spelled in several ways, such as judge,
 * Judge, common, judgement, apizxxt or Apizxxt. A few fields point to a second host with a port
 * and a fixed query, to outside web pages, or to plain page paths. Every field is final except
 * gerenjianli, which is only static, so any class can reassign it and every later reader sees the
 * new value. Some pairs hold exactly the same text, such as kaoqincharu and charukaoqin, so
 * editing one leaves the other at the old address.
 */
package com.soltenia.android.judge.helper;

/**
 * The class is public, non-final and has the implicit public constructor, so it can be
 * instantiated or subclassed even though it only carries static fields, and each member is reached
 * as JudgeUtil.name. The final fields are set from string literals, which makes them compile-time
 * constants that javac copies into every class reading them. After editing such an address, each
 * dependent class must be recompiled to pick up the change. gerenjianli is not final, so it is
 * read at run time instead.
 */
public class JudgeUtil {
    /**
     * A fixed text value that, unlike every other field here, is not an address. As a final
     * literal it is inlined into readers in the same way as the endpoint constants, so a change
     * needs those readers rebuilt.
     */
    public static final String sign = "gaoyuan";
    // 登录
    public static final String login = "http://203.0.113.10/Api/index.php/home/Judge/loginByFg";
    // 个人简历
    public static String gerenjianli= "http://203.0.113.10/Api/index.php/Home/judge/getJlxx";
    //绑定appid
    public static final String Judge_bangdingappid= "http://203.0.113.10/Api/index.php/home/judge/bind";
    // 白名单
    public static final String baimingdan = "http://203.0.113.10/Api/index.php/Home/judge/whitelist";
    // 修改密码
    public static final String xiugaimima = "http://203.0.113.10/Api/index.php/Home/judge/updateDlmmByFg";
    // 考勤录入
    public static final String kaoqincharu = "http://203.0.113.10/Api/index.php/home/Judge/checkWork";

    //新考勤录入
    public static final String kaoqincharu_one = "http://203.0.113.10/Api/index.php/home/Judge/newinsertKaoqin";
    // 考勤查询
    public static final String chaxunkaoqin = "http://203.0.113.10/Api/index.php/home/Judge/getKaoqin";
    // 考勤查询 one
    public static final String chaxunkaoqin_one = "http://203.0.113.10/Api/index.php/home/Judge/getJykq";
    // 疑难解答
    public static final String yinanjieda = "http://203.0.113.10/Api/index.php/Home/judge/answer";
    // 考勤统计one
    public static final String kaoqintongjione = "http://203.0.113.10/Api/index.php/home/Judge/getQqcsByLx";
    //考勤统计two
    public static final String kaoqintongjitwo = "http://203.0.113.10/Api/index.php/home/Judge/getQqxq";

    // 数据统计
    public static final String tongjishuju = "http://203.0.113.10/Api/index.php/Home/judge/getDpsjzs";
    // 浙江审判
    public static final String zhejiangshenpan = "http://203.0.113.10/Api/index.php/Home/judge/getZjsp";
    // 转发邮件
    public static final String zhuanfayoujian = "http://203.0.113.10/Api/index.php/Home/judge/relaymail";
    // 资讯栏目
    public static final String xinwenlanmu = "http://203.0.113.10/Api/index.php/Home/judge/getNwwz";
    //资讯列表
    public static final String xinwenliebiao = "http://203.0.113.10/Api/index.php/Home/judge/getNwwzlist";
    //资讯详情
    public static final String xinwenxiangqing = "http://203.0.113.10/Api/index.php/Home/judge/getNwwzdetail";
  //法院通讯录
    public static final String tongxunlufayuan = "http://203.0.113.10/Api/index.php/home/Common/phoneList";
    //组织机构部门列表
    public static final String tongxunlubumen = "http://203.0.113.10/Api/index.php/home/Common/phoneListInfo";
    //个人通讯录列表
    public static final String tongxunlugeren = "http://203.0.113.10/Api/index.php/home/Common/GetPhoneListInfo";
    /********************** 全院移动审判 ******************************/
    public static final String judge_trailsystem_quanyuan_one = "http://203.0.113.10/Api/index.php/home/judgement/getCq_sp";
    /**
     * This and the next four fields are siblings of judge_trailsystem_quanyuan_one: all six call
     * actions of the judgement controller whose names end in _sp. Their field names differ only by
     * an ordinal word, so the action path, not the name, shows which query each one runs.
     */
    public static final String judge_trailsystem_quanyuan_two = "http://203.0.113.10/Api/index.php/home/judgement/getKdq_sp";
    public static final String judge_trailsystem_quanyuan_three = "http://203.0.113.10/Api/index.php/home/judgement/getCqwgd_sp";
    public static final String judge_trailsystem_quanyuan_four = "http://203.0.113.10/Api/index.php/home/judgement/getWsxwss_sp";
    /**
     * The digits inside this action name and the next one are part of the path text itself.
     * Nothing in this class reads, counts or builds them, so keep them exactly as written.
     */
    public static final String judge_trailsystem_quanyuan_five = "http://203.0.113.10/Api/index.php/home/judgement/getPccz6_sp";
    public static final String judge_trailsystem_quanyuan_six = "http://203.0.113.10/Api/index.php/home/judgement/getPcHj12_sp";
    /********************** 今年移动审判 ******************************/
    // 收案
    public static final String judge_trailsystem_jinnian_one = "http://203.0.113.10/Api/index.php/home/judgement/getJnSas_sp";
    // 结案
    public static final String judge_trailsystem_jinnian_two = "http://203.0.113.10/Api/index.php/home/judgement/getJnJas_sp";
    // 未结案件
    public static final String judge_trailsystem_jinnian_three = "http://203.0.113.10/Api/index.php/home/judgement/getJnWjas_sp";
    /********************** 今日移动审判 ******************************/
    // 收案
    public static final String judge_trailsystem_jinri_one = "http://203.0.113.10/Api/index.php/home/judgement/getSa_sp";
    // 结案
    public static final String judge_trailsystem_jinri_two = "http://203.0.113.10/Api/index.php/home/judgement/getJa_sp";
    // 开庭
    public static final String judge_trailsystem_jinri_three = "http://203.0.113.10/Api/index.php/home/judgement/getJrkt_sp";
    /**
     * This field and the four after it continue the today series after the hearing query. Four
     * through eight follow the same judgement controller and _sp pattern, and like the full-court
     * group they are told apart only by their action paths.
     */
    public static final String judge_trailsystem_jinri_four = "http://203.0.113.10/Api/index.php/home/judgement/getJjqx_sp";
    public static final String judge_trailsystem_jinri_five = "http://203.0.113.10/Api/index.php/home/judgement/getJrCx_sp";
    public static final String judge_trailsystem_jinri_six = "http://203.0.113.10/Api/index.php/home/judgement/getBrwjsw_sp";
    public static final String judge_trailsystem_jinri_seven = "http://203.0.113.10/Api/index.php/home/judgement/getYgdwsx_sp";
    public static final String judge_trailsystem_jinri_eight = "http://203.0.113.10/Api/index.php/home/judgement/getYsxwsw_sp";
    //统一检索
    public static final String tongyijiansuo = "http://203.0.113.10/h5_search";

    //通用检索
    public static final String dianxinganli = "http://203.0.113.10/Api/index.php/Home/judge/commonSearch";
    //法官案件
    public static final String judgeanjian = "http://203.0.113.10/Api/index.php/home/Judge/getAjxxByFg";
    //法律法规
    public static final String falvfagui = "http://203.0.113.10/Api/index.php/Home/judge/commonSearch_flfg";
    //申请用车
    public static final String shenqingyongche = "http://203.0.113.10/Api/index.php/home/Judge/insertClsq";
    //领导审批用车
    public static final String lingdao_shenpiyongche = "http://203.0.113.10/Api/index.php/Home/judge/insertClsp";
    //查看用车记录
    public static final String chakanyongchejilu = "http://203.0.113.10/Api/index.php/home/Judge/getClsq";
    /**
     * Uses the same getClsq action stem as chakanyongchejilu with a _flow suffix added. The two
     * are separate string literals, so an edit to the stem in one does not carry over to the
     * other.
     */
    public static final String liuzhuanjili = "http://203.0.113.10/Api/index.php/home/Judge/getClsq_flow";
    //领导审批用车列表
    public static final String lingdao_shenpiyongche_liebiao = "http://203.0.113.10/Api/index.php/Home/judge/getspClsq";
    //法官考勤
    public static final String charukaoqin = "http://203.0.113.10/Api/index.php/home/Judge/checkWork";
    //技能手册
    public static final String  jinengshouce = "http://203.0.113.10/Api/index.php/Home/judge/handbook";
    //预约
    public static final String charuyuyue = "http://203.0.113.10/Api/index.php/Home/judge/orderFgYypt";
    //查询预约
    public static final String chaxunyuyue = "http://203.0.113.10/Api/index.php/Home/judge/getFgYypt";
    //审核预约
    public static final String shenheyuyue = "http://203.0.113.10/Api/index.php/Home/judge/checkFgYypt";
    //审核请假
    public static final String shenheqingjia  = "http://203.0.113.10/Api/index.php/Home/judge/Rzskh_qjsp";
    //审核请假列表
    public static final String shenheqingjialie = "http://203.0.113.10/Api/index.php/Home/judge/getRzskh_pqj";
    //插入工作纪录
    public static final String charujilu = "http://203.0.113.10/Api/index.php/Home/judge/insertRzskh_zgzjl";
    //修改工作记录
    public static final String xiugaijilu = "http://203.0.113.10/Api/index.php/Home/judge/updateRzskh_zgzjl";
    //查询工作记录
    public static final String chaxunjilu = "http://203.0.113.10/Api/index.php/Home/judge/getRzskh_zgzjl";
    //插入请假
    public static final String charuqingjia = "http://203.0.113.10/Api/index.php/Home/judge/insertRzskh_qj";
    //修改请假
    public static final String xiugaiqingjia = "http://203.0.113.10/Api/index.php/Home/judge/updateRzskh_qj";
    //查询请假
    public static final String chaxunqingjia = "http://203.0.113.10/Api/index.php/Home/judge/getRzskh_qj";
    //电子送达
    public static final String dianzisongda = "http://203.0.113.20:56101/txForward?sessionid=007";
    //查询部门领导
    public static final String chaxun_bumenlingdao = "http://203.0.113.10/Api/index.php/home/Judge/getSpbmld";
    //邮件通知
    public static final String fayoujian = "http://203.0.113.10/Api/index.php/Home/judge/emailToUser";
    // 在线教育
    public static final String zaixianjiaoyu = "http://203.0.113.10/videos/index.php";
    // 出账管理
    public static final String chuzhangguanli = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_czxx";
    // 进账管理
    public static final String jinzhangguanli = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_jzxx";
    //今日菜谱
    public static final  String jing_jinricaiyao="http://203.0.113.10/Api/index.php/Home/dish/getCy";
    //今日预订
    public static final  String jing_yudingcaiyao="http://203.0.113.10/Api/index.php/Home/dish/insertBook";
    //我的预定
    public static final  String jing_wodeyuding="http://203.0.113.10/Api/index.php/Home/dish/getWdyd";
    //法官绩效档案
    public  static  final  String  yejidangan="http://203.0.113.10/Api/index.php/Home/judge/getFgspzb";
    //全院案件
    public  static  final  String  judge_quanyuananjian="http://203.0.113.10/Api/index.php/home/apizxxt/getZxajxxByFgByajztlx";
    /**
     * Shares the lower-case home/apizxxt prefix of judge_quanyuananjian, whereas most
     * execution-centre fields further down write Home/Apizxxt. Keep each spelling exactly as it
     * is, because the fields are compared and sent as plain text.
     */
    public  static  final  String  judge_quanyuananjian_zihao="http://203.0.113.10/Api/index.php/home/apizxxt/getzxajzh";
    /**
     * Same lower-case apizxxt prefix as the two fields above it, with its own action name.
     */
    public  static  final  String  judge_quanyuananjian_shaixuan="http://203.0.113.10/Api/index.php/home/apizxxt/getZxCbr";
    /**
     * Despite its judge_ prefix, this points at the common controller rather than the judge or
     * apizxxt segments used by its neighbours.
     */
    public  static  final  String  judge_notification="http://203.0.113.10/Api/index.php/home/common/getAllnotice";

    //关联案件（按案号）
    public static  final String  guanliananjianone="http://203.0.113.10/Api/index.php/home/Common/getGlajxxByahdm";
    //关联案件（按身份证号码）
    public  static final String   guanliananjiantwo="http://203.0.113.10/Api/index.php/home/Common/getGlajxxBySfzhm";
    //关联案件（按组织机构代码）
    public  static  final  String   guanliananjianthree="http://203.0.113.10/Api/index.php/home/Common/getGlajxxByZzjgdm";
    //公安厅接口
    public static final String sifahcakong="http://203.0.113.10/Api/index.php/Home/common/policeCheck";
    /**
     * A separate action of the common controller that sits beside sifahcakong. The _new suffix
     * only marks a second field; the two strings share no text beyond the host and controller
     * prefix.
     */
    public static final String sifahcakong_new = "http://203.0.113.10/Api/index.php/home/common/getZfwxx";

    //扫码查询快递
    public static final String kuaidichaxun = "http://m.kuaidi100.com";
    //开庭公告
    public static final String kaitinggonggao = "http://203.0.113.10/Api/index.php/home/Common/getKtgg";


    //工资条
    public static final String gongzitiao = "http://203.0.113.10/Api/index.php/Home/judge/getSalaryExcelData";
    //工资合计
    public static final String gongziSum = "http://203.0.113.10/Api/index.php/Home/judge/getSalarySum";

    //法院信访
    public static final String fayuanxinfang = "http://203.0.113.10/Api/index.php/Home/judge/getXF_fy";
    //法院调研
    public static final String fayuandiaoyan = "http://203.0.113.10/Api/index.php/Home/judge/research";
    //信访数据
    public static final String xinfangshuju = "http://203.0.113.10/Api/index.php/Home/judge/getXF_jc";
    //收结案数
    public static final String shoujiean = "http://203.0.113.10/Api/index.php/Home/judge/getDpsjsjaqs";
    //法官罚款
    public static final String faguanfeikuan = "http://203.0.113.10/Api/index.php/Home/judge/getFkxxByFg";
    //罚款详情
    public static final String feikuanxiangqing = "http://203.0.113.10/Api/index.php/Home/judge/viewFkxx";

    //卷宗列表

    public static final String juanzongliebiao = "http://203.0.113.10/Api/index.php/home/judge/getDzjzByCbfg";

    /**
     * Uses the same judge controller as juanzongliebiao but an action without the ByCbfg ending.
     * It is a separate endpoint written out in full, not a variant derived from the first field.
     */
    public static final String juanzongliebiao_one = "http://203.0.113.10/Api/index.php/home/judge/getDzjz";

    //详细卷宗
    public static final String jutijuanzong =  "http://203.0.113.10/Api/index.php/home/lawyer/viewDzjz";
    //申请阅卷
    public static final String judge_shenqingyuejuan = "http://203.0.113.10/Api/index.php/Home/lawyer/insertWsyj_dzjz";
    //家属信息
    public static final String judge_jiashuinfo = "http://203.0.113.10/Api/index.php/home/judge/getJsxx";
    //网上阅卷
    public static final String wangshangyuejuan = "http://203.0.113.10/Api/index.php/Home/judge/getWsyjdzjzByFg";
    /**
     * This action name differs from wangshangyuejuan's only by an underscore after Wsyj. Check
     * that character when editing or choosing between the two fields.
     */
    public static final String wangshangyuejuan_ankuan = "http://203.0.113.10/Api/index.php/Home/judge/getWsyj_dzjzByFg";
    /**
     * Has the same action name as judge_quanyuananjian but with Home/Apizxxt capitalised, so the
     * two fields are different strings. An equals check between them is false, and an edit to one
     * does not reach the other.
     */
    public static final String  wangshangyuejuan_zhixing = "http://203.0.113.10/Api/index.php/Home/apizxxt/getZxajxxByFgByajztlx";
    //执行案件
    public static final String zhixinganjian = "http://203.0.113.10/Api/index.php/home/Judge/getZxajxxByFg";
    //执行当事人
    public static final String zhixingdangshiren = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxajdsr";
    //查询案件详情
    public static final String  zhi_anjianxianqqing = "http://203.0.113.10/Api/index.php/Home/Apizxxt/viewZxajxx";


    //协查存款
    public static final String xiechacunkuan = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_cxck";

    // 协查社保
    public static final String zhi_xiecha_shebao = "http://203.0.113.10/Api/index.php/home/common/getSbxx";
    //协查反馈
    public static final String xiechafankui = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_zfbdz";

    //银行协查
    public static final String  zhi_yinhangxiecha  = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_xc_yhckfk";
    //冻结信息
    public static final String zhi_dongjie = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_dj";
    /**************************执行中心***************************/
    //车辆布控
    public static final String  zhi_cheliangbukong = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkcl";
    //人员布控
    public static final String  zhi_renyuanbukong = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkry";
    //分案报警
    public static final String  zhi_fenanbaojing = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getScfapqb";
    // 分案预警
    public static final String  zhi_fenanyujing = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getScfapq";
    //发起车辆布控
    public static final String  zhi_faqi_cheliangbukoong = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkclaj";
    //发起人员布控
    public static final String  zhi_faqi_renyuanbukoong = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkryaj";
    /**
     * An execution-centre action under Home/Apizxxt, placed among the case-assignment fields. Its
     * action name is close to that of zhi_liandaifa below.
     */
    public static final String zhi_bumenlian = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getYlafsb";
   //待分案
    public static final String zhi_daifenan= "http://203.0.113.10/Api/index.php/Home/Apizxxt/getDscfapq";
    /**
     * Its action name shares the Yla stem with zhi_bumenlian's but names a different action. Like
     * every field here it is a complete literal, not built from the neighbouring one.
     */
    public static final String zhi_liandaifa = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getYladfs";
    //材料委托
    public static final String zhi_cailiaoweituo = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getThclwtsx";

    //关联人员
    public static final String zhi_guanlian_sfz="http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxglajByDsr_sfz";
    //关联企业
    public static final String zhi_guanlian_qybh="http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxglajByDsr_qybh";
    //在办案件
    public static final String zhi_zaibananjian = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getBrzbaj";
    //退回案件
    public static final String zhi_tuihuianjian="http://203.0.113.10/Api/index.php/Home/Apizxxt/getTdajz";
    //委托案件
    public static final  String   zhi_weituoanjian ="http://203.0.113.10/Api/index.php/Home/Apizxxt/getZbwt";
    //归档信息
    public static final  String zhi_guidangxinxi="http://203.0.113.10/Api/index.php/Home/Apizxxt/getBjqd";
    //归档结案数
    public static final  String  zhi_guidangjieanshu="http://203.0.113.10/Api/index.php/Home/Apizxxt/getBrygdajs";
    //文件上传
    public static final String  zhi_wenjian_upload="http://203.0.113.10/Api/index.php/home/apizxxt/insertDmtxx_azzx";
    //执行预警

    public static final String zhi_zhixianyujing="http://203.0.113.10/Api/index.php/Home/Apizxxt/getSxqx";

    //统计数量
    public static final String zhi_tongjishuliang = "http://203.0.113.10/Api/index.php/Home/Apizxxt/ajcount";

    // 未读数量
    public static final String weidushuliang = "http://203.0.113.10/mail_box/mail_box.php";


    // 诉讼缴费测试
    public static final String susongjifeione = "http://demo.vendor.example/qianduan/jxy/ssjf/index.html";
     //诉讼缴费
    public static final String susongjifei = "http://203.0.113.10/court/ssjf/";

}
