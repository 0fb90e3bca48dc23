package com.soltenia.android.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltenia.android.judge.helper.Validator;

import org.junit.Test;

/**
 * judge.helper.Validator, as the lawyer's filing forms and the party registration rely on it: a mainland mobile number,
 * an e-mail address, a 15- or 18-digit ID number whose last character may be X (or x).
 */
public class ValidatorTest {

    @Test
    public void mobileNumbers() {
        for (String ok : new String[] {"13900000008", "15712345678", "19912345678"})
            assertTrue(ok, Validator.isMobile(ok));
        for (String bad : new String[] {"", "12345678901", "1390000000", "139000000081", "1390000000a", "+8613900000008", " 13900000008"})
            assertFalse(bad, Validator.isMobile(bad));
    }

    @Test
    public void emailAddresses() {
        for (String ok : new String[] {"ls330001@lawfirm.test", "zhang.san+court@mail.example.cn", "a_b-c@x-y.org"})
            assertTrue(ok, Validator.isEmail(ok));
        for (String bad : new String[] {"", "ls330001", "a@b", "a@@b.com", "a b@c.com", "@lawfirm.test", "a@b.c", "a@.com"})
            assertFalse(bad, Validator.isEmail(bad));
    }

    @Test
    public void idCardNumbers() {
        for (String ok : new String[] {"330000199303030077", "33010619900101123X", "33010619900101123x", "330106900101123"})
            assertTrue(ok, Validator.isIDCard(ok));
        for (String bad : new String[] {"", "33010619900101123", "3301061990010112345", "3301061990010112X3", "X30106199001011234",
                "33010690010112X", "3301061990010112 3"})
            assertFalse(bad, Validator.isIDCard(bad));
    }
}
