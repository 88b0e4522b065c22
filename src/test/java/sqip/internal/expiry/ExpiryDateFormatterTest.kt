/*
 * Checks ExpiryDateFormatter.format against keystrokes: a lone 5 becomes 05/, and extra or
 * non-digit input is dropped.
 */
package sqip.internal.expiry

import org.junit.Assert.assertEquals
import org.junit.Test

class ExpiryDateFormatterTest {
  private val formatter = ExpiryDateFormatter()

  @Test
  fun formatsAsTyped() {
    assertEquals("05/", formatter.format("", "5"))
    assertEquals("12/", formatter.format("1", "12"))
  }

  @Test
  fun dropsDigitsPastFourAndNonDigits() {
    assertEquals("12/34", formatter.format("12/34", "12/345"))
    assertEquals("12/", formatter.format("", "1a2"))
  }

  @Test
  fun backspaceOverSlashDropsMonthDigit() {
    // Deleting the slash also removes the month's last digit, leaving "1".
    assertEquals("1", formatter.format("12/", "12"))
    assertEquals("", formatter.format("1", ""))
  }
}
