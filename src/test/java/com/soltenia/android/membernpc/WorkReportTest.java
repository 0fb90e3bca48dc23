/*
 * Follows the work report path under Robolectric. WorkBaogaoType lists three court levels, and
 * tapping one, followed with Run.next, starts an activity that loads that level's reports. Tapping
 * a report is checked only through the intent it would start, whose extras carry the report's link
 * and title.
 */
package com.soltenia.android.membernpc;

import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.membernpc.view.WorkBaogaoType;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Work reports (工作报告): a court level opens that level's reports, a report opens its page. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {

    @Before
    public void backend() {
        // The report titles asserted below come from the rows Run.backend() leaves in place.
        Run.backend();
    }

    @Test
    public void aCourtLevelListsItsReportsAndOneOpensItsPage() {
        Deputy.login(0);
        WorkBaogaoType levels = Run.launch(WorkBaogaoType.class);
        ListView levelList = levels.findViewById(R.id.Documenttemplate_listview);
        assertEquals(Arrays.asList("高级法院", "中级法院", "基层法院"), Run.listTexts(levelList));
        // Position 1 is 中级法院, whose two reports are the ones expected next.
        shadowOf(levelList).performItemClick(1);
        Activity reports = Run.next(levels);
        ListView list = reports.findViewById(R.id.Documenttemplate_listview);
        // Waits on the whole list because the reports arrive after the activity has started.
        assertTrue(waitFor(() -> Run.listTexts(list).equals(Arrays.asList("宁波中院年度工作报告", "杭州中院年度工作报告"))));
        assertEquals("工作报告", ((TextView) reports.findViewById(R.id.titlebar_textview)).getText().toString());
        // Position 1 is the second report. getNextStartedActivity reads the intent without
        // launching the page, so only its linkurl and title extras are checked.
        shadowOf(list).performItemClick(1);
        Intent page = shadowOf(reports).getNextStartedActivity();
        assertEquals("http://203.0.113.10/report/1-1.html", page.getStringExtra("linkurl"));
        assertEquals("杭州中院年度工作报告", page.getStringExtra("title"));
    }
}
