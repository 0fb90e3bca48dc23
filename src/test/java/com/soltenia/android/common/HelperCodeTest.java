/*
 * Checks two pieces of app helper code under Robolectric: Helper.jsonToBean filling a
 * GetNoticebean from a nested JSON answer, and Code making a check code together with its picture.
 * Native graphics mode is set so the drawn bitmap holds real pixels that the second test can
 * sample.
 */
package com.soltenia.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.utils.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** Helper.jsonToBean on a real bean of the app, and utils.Code's check code (its value and its picture). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelperCodeTest {

    @Test
    public void jsonToBeanFillsNestedListsOfInnerClassesAsTheCourtPopUpReadsThem() {
        // The answer holds two court groups; the second has two courts, the first of which carries
        // an extra key with no counterpart in the assertions and a "son" list, while the second
        // has no "son" key at all.
        String json = "{\"state\":\"1\",\"data\":[{\"fy_name\":\"浙江省高级人民法院\",\"fy_data\":[{\"fybm\":\"1300\",\"fymc\":\"浙江省高级人民法院\",\"jc\":\"浙江高院\"}]},"
                + "{\"fy_name\":\"杭州市中级人民法院\",\"fy_data\":[{\"fybm\":\"1301\",\"fymc\":\"杭州市中级人民法院\",\"jc\":\"杭州中院\",\"extra\":\"x\","
                + "\"son\":[{\"ls_ftbm\":\"F01\",\"ls_ftmc\":\"测试法庭\"}]},{\"fybm\":\"1302\",\"fymc\":\"测试区人民法院\"}]}]}";
        GetNoticebean bean = Helper.jsonToBean(json, GetNoticebean.class);
        assertEquals(2, bean.data.size());
        GetNoticebean.GetNotice hangzhou = bean.data.get(1);
        assertEquals("杭州市中级人民法院", hangzhou.fy_name);
        assertEquals(2, hangzhou.fy_data.size());
        // The elements of fy_data are read as CourtNamebean.CourtName, an inner class of another
        // bean, so the conversion has to build typed nested lists two levels deep, down to son.
        CourtNamebean.CourtName court = hangzhou.fy_data.get(0);
        assertEquals("1301", court.fybm);
        assertEquals("杭州", court.jc.substring(0, 2));
        assertEquals("测试法庭", court.son.get(0).ls_ftmc);
        assertNull("a field the answer lacks stays null", hangzhou.fy_data.get(1).son);
    }

    @Test
    public void checkCodeIsFourPlainCharactersDrawnOnItsPicture() {
        // Collects each round's code so the end can check that the five were not all equal.
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            // The picture is made first and getCode is read after it, in each of the five rounds.
            Bitmap picture = Code.getInstance().createBitmap();
            String code = Code.getInstance().getCode();
            assertTrue(code, code.matches("[2-9a-km-np-zA-HJ-NP-Z]{4}"));
            codes.add(code);
            assertEquals(200, picture.getWidth());
            assertEquals(80, picture.getHeight());
            Set<Integer> colours = new HashSet<>();
            // Sampling every second pixel in both directions reads 100 × 40 = 4000 of the 200 × 80
            // pixels; more than two distinct colours means something was drawn over the
            // background.
            for (int x = 0; x < picture.getWidth(); x += 2)
                for (int y = 0; y < picture.getHeight(); y += 2) colours.add(picture.getPixel(x, y));
            assertTrue("the code is drawn on the background", colours.size() > 2);
        }
        // This fails only if all five codes were the same; a repeat among some of them still
        // passes.
        assertNotEquals("each picture draws a new code", 1, codes.size());
    }
}
