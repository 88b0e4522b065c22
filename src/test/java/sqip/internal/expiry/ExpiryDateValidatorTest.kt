/*
 * Checks ExpiryDateValidator with the calendar fixed at mid-June 2026: partial texts are judged by
 * month and year tens digit, and full texts against a window running from the current month to
 * fifty years on.
 */
package sqip.internal.expiry

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class ExpiryDateValidatorTest {
  // June 2026: year tens digits 2 to 7, expiries from 06/26 to 06/76.
  private val validator = ExpiryDateValidator(Calendar.getInstance().apply { set(2026, Calendar.JUNE, 15) })

  /**
   * Each text doubles as the assertion message, so a failure names the text.
   */
  private fun assertValid(valid: Boolean, vararg texts: String) = texts.forEach {
    assertTrue(it, validator.isValid(it) == valid)
  }

  @Test
  fun checksValidity() {
    assertValid(true, "", "12/27")
  }

  @Test
  fun checksMonth() {
    assertValid(true, "0", "1", "12")
    assertValid(false, "00", "13", "2")
  }

  @Test
  fun checksYearTensDigit() {
    assertValid(true, "12/2", "12/7")
    assertValid(false, "12/1", "12/8")
  }

  @Test
  fun checksExpiryWindow() {
    assertValid(true, "06/26", "06/76")
    assertValid(false, "05/26", "07/76")
  }

  @Test
  fun tellsCompleteness() {
    assertFalse(validator.isComplete("12/2"))
    assertTrue(validator.isComplete("12/27"))
  }
}
