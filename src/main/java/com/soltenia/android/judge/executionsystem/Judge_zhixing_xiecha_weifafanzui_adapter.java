/*
 * Binds one weifafanzui bean to a list row. getViewItem copies each string field into the text
 * view whose id matches it, and sends two fields through lookup helpers first. getXb turns the
 * codes "1" and "2" into "男" and "女". getHyzk turns the codes 10 through 90 into their text. Both
 * helpers return any other value, null included, as it was, and no state is kept between rows.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

/**
 * Row type is the entity's inner bean, and the row layout id comes in through the constructor as
 * resId.
 */
public class Judge_zhixing_xiecha_weifafanzui_adapter extends CommonAdapter<Judge_zhixing_xiecha_weifafanzui_entity.Judge_zhixing_xiecha_weifafanzui_bean> {

    public Judge_zhixing_xiecha_weifafanzui_adapter(Context context, List list, int resId) {
        super(context, list, resId);
    }

    /**
     * Fills one row with one setText per view id, so showing another bean field on screen needs
     * both a view with that id in the layout and a line here.
     */
    @Override
    public void getViewItem(ViewHolder helper, final Judge_zhixing_xiecha_weifafanzui_entity.Judge_zhixing_xiecha_weifafanzui_bean item) {
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_ajlb, item.AJLB);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_bm, item.BM);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_csqx, item.CSQX);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_csrq, item.CSRQ);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_csyy, item.CSYY);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_gj, item.GJ);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_gzdw, item.GZDW);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_hjszd, item.HJSZD);

        // 婚姻状况码值转义
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_hyzk, getHyzk(item.HYZK));

        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_jg, item.JG);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_jsbh, item.JSBH);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_jsmc, item.JSMC);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_jyaq, item.JYAQ);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_mz, item.MZ);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_pjzm, item.PJZM);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_rsrq, item.RSRQ);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_rsyy, item.RSYY);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_sf, item.SF);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_tssf, item.TSSF);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_whcd, item.WHCD);

        // 性别码值转义
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_xb, getXb(item.XB));

        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_xm, item.XM);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_xzzxz, item.XZZXZ);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_zjhm, item.ZJHM);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_zjlx, item.ZJLX);
        helper.setText(R.id.judge_zhixing_xiecha_weifafanzui_zy, item.ZY);
    }


    /**
     * The code is compared with "1".equals(xb), so a null code falls through and comes back as
     * null instead of throwing; for example "2" gives "女" and "3" gives "3".
     */
    private String getXb(String xb) {
        if ("1".equals(xb)) {
            xb = "男";
        } else if ("2".equals(xb)) {
            xb = "女";
        }
        return xb;
    }
    /**
     * Eight codes are recognised: 10, 20, 21, 22, 23, 30, 40 and 90. For example "22" becomes
     * "再婚", while an unlisted code such as "24", or null, is returned unchanged.
     */
    private String getHyzk(String hyzk) {
        if ("10".equals(hyzk)) {
            hyzk = "未婚";
        } else if ("20".equals(hyzk)) {
            hyzk = "已婚";
        } else if ("21".equals(hyzk)) {
            hyzk = "初婚";
        } else if ("22".equals(hyzk)) {
            hyzk = "再婚";
        } else if ("23".equals(hyzk)) {
            hyzk = "复婚";
        } else if ("30".equals(hyzk)) {
            hyzk = "丧偶";
        } else if ("40".equals(hyzk)) {
            hyzk = "离婚";
        } else if ("90".equals(hyzk)) {
            hyzk = "未说明婚姻状况";
        }
        return hyzk;
    }
}
