/*
 * Shows the first page of home-screen shortcut buttons and sends each tap to an activity. Views
 * are injected right after inflation in onCreateView, and listeners are attached in
 * onActivityCreated once those fields are filled. onClick then dispatches on the tapped view's id,
 * and two targets also get extras.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.lawyer.activity.Lawyer_highcourt_dsr_zc;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Creditinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Documenttemplate_Activity;
import com.soltenia.android.provincialhighcourt.activity.Judicialdocuments_Activity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.OnLineBooking_Activity;
import com.soltenia.android.provincialhighcourt.activity.PracticeDirections_Activity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class HomeContentpagerone extends Fragment implements View.OnClickListener {

    /**
     * Each field is filled by ViewUtils.inject from the layout id in its annotation; until
     * onCreateView has run, they are null.
     */
    @ViewInject(R.id.Courtprofile_image)
    private ImageButton courtprofileButton;
    @ViewInject(R.id.Creditinquiry_image)
    private ImageButton Creditinquiry_image;
    @ViewInject(R.id.home_racticedirections)
    private ImageButton PracticeDirections;
    @ViewInject(R.id.document_imagebutton)
    private ImageButton document;
    @ViewInject(R.id.home_Judicialdocuments)
    private ImageButton Judicialdocuments;
    @ViewInject(R.id.onlinebooking_imagebtn)
    private ImageButton onlinebookingButton;
    @ViewInject(R.id.Computingequipment_image)
    private ImageButton Computingequipmentbtn;
    @ViewInject(R.id.falvfagui)
    private ImageButton falvfaguiButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homecontentpagerone_layout, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All eight buttons share this fragment as their listener, so a button added to the layout
        // needs a field, a registration here and a case in onClick.
        PracticeDirections.setOnClickListener(this);
        Judicialdocuments.setOnClickListener(this);
        onlinebookingButton.setOnClickListener(this);
        document.setOnClickListener(this);
        Computingequipmentbtn.setOnClickListener(this);
        courtprofileButton.setOnClickListener(this);
        Creditinquiry_image.setOnClickListener(this);
        falvfaguiButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The switch has no default branch, so an id without a case does nothing.
        switch (v.getId()) {
            case R.id.home_racticedirections:
                startActivity(new Intent(getActivity(), PracticeDirections_Activity.class));

                break;
            case R.id.home_Judicialdocuments:
                startActivity(new Intent(getActivity(), Judicialdocuments_Activity.class));
                break;
            case R.id.document_imagebutton:
                startActivity(new Intent(getActivity(), Documenttemplate_Activity.class));

                break;
            case R.id.onlinebooking_imagebtn:
                startActivity(new Intent(getActivity(), OnLineBooking_Activity.class));
                break;
            case R.id.Computingequipment_image:
                // This entry opens Judge_bananzhushou_two with falg set to public; the second home
                // page opens the same activity with lawyerhelp, so that extra is the only thing
                // telling the two launches apart.
                Intent judgeintent = new Intent();
                judgeintent.setClass(getActivity(), Judge_bananzhushou_two.class);
                judgeintent.putExtra("falg", "public");
                startActivity(judgeintent);
                break;
            case R.id.falvfagui:
                // This entry reuses Livebroadcast_Activity, passing it a page address under
                // linkurl and a title string under title.
                Intent flfgintent = new Intent();
                flfgintent.setClass(getActivity(), Livebroadcast_Activity.class);
                flfgintent.putExtra("linkurl", "http://203.0.113.10/Msearch?Menu=LAW&Lib=CHL");
                flfgintent.putExtra("title", "法律法规");
                startActivity(flfgintent);
                break;
            case R.id.Creditinquiry_image:
                startActivity(new Intent(getActivity(), Creditinquiry_Activity.class));
                break;
            // The Courtprofile_image button launches Lawyer_highcourt_dsr_zc with no extras.
            case R.id.Courtprofile_image:
                startActivity(new Intent(getActivity(), Lawyer_highcourt_dsr_zc.class));

                break;

        }

    }
}
