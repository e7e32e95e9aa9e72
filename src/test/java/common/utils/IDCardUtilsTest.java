/*
 * Checks IDCardUtils.IDCardValidate. An 18-digit number passes only with a matching final check
 * digit, which may be a lower-case x. A 15-digit number passes. Another length, letters elsewhere,
 * an unknown region prefix or a birthday in the future returns false. A birthday that is not a
 * real calendar date throws ParseException instead.
 */
package common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;

import org.junit.Test;

public class IDCardUtilsTest {

    @Test
    public void eighteenDigitsWithMatchingCheckDigitPass() throws ParseException {
        assertTrue(IDCardUtils.IDCardValidate("110105198001010016"));
        assertTrue(IDCardUtils.IDCardValidate("11010519491231002x"));
    }

    @Test
    public void wrongCheckDigitFails() throws ParseException {
        assertFalse(IDCardUtils.IDCardValidate("110105198001010017"));
    }

    @Test
    public void oldFifteenDigitNumberPasses() throws ParseException {
        assertTrue(IDCardUtils.IDCardValidate("110105800101001"));
    }

    @Test
    public void malformedNumberFails() throws ParseException {
        assertFalse(IDCardUtils.IDCardValidate("11010519800101001"));
        assertFalse(IDCardUtils.IDCardValidate("1101051980010100AB"));
    }

    @Test
    public void unknownProvinceFails() throws ParseException {
        assertFalse(IDCardUtils.IDCardValidate("990105198001010016"));
    }

    @Test
    public void birthdayInTheFutureFails() throws ParseException {
        assertFalse(IDCardUtils.IDCardValidate("110105209901010010"));
    }

    @Test(expected = ParseException.class)
    public void birthdayThatIsNoCalendarDateThrows() throws ParseException {
        // The birthday digits give February 30, which is no real date, so the method throws
        // instead of returning false.
        IDCardUtils.IDCardValidate("110105199002300010");
    }
}
