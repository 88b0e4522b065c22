package sqip.internal.expiry

import sqip.internal.trim
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Checks whether the user's input for expiry date is valid, checking the month and year
 * portions as they are entered.
 */
internal class ExpiryDateValidator(calendar: Calendar) : ExpiryValidator {
  private val monthYearFormat = SimpleDateFormat("MMyyyy", Locale.US)
  /**
   * apply changes the passed calendar itself to the first instant of its month.
   */
  private val beginningOfTheMonth = calendar.apply {
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }
  /**
   * A clone, so adding 50 years leaves the window's start unchanged.
   */
  private val fiftyYearsFromNow = beginningOfTheMonth.clone() as Calendar
  init {
    fiftyYearsFromNow.add(Calendar.YEAR, 50)
  }

  // Check whether the char is between the current year's tens digit and that digit + 5, inclusive.
  private fun isPlausibleYearDigit(c: Char): Boolean {
    // In 2024 this gives 24, allowing tens digits 2 to 7.
    val yearOfCentury = beginningOfTheMonth.get(Calendar.YEAR) % 100
    val minYearDigit = yearOfCentury / 10
    val maxYearDigit = (yearOfCentury / 10) + 5
    val inputYearDigit = c - '0'
    return inputYearDigit in minYearDigit..maxYearDigit
  }

  // Checks the month portion: it must start with 0 or 1, "00" is rejected and
  // a month starting with 1 may only be followed by 0, 1 or 2.
  private fun isValidMonth(input: String): Boolean {
    return when (input[0]) {
      '0' -> input.length == 1 || input[1] != '0'
      '1' -> input.length == 1 || input[1] - '0' in 0..2
      else -> false
    }
  }

  // Checks that the characters entered so far are within the expiry period of the card.
  private fun isWithinExpiryWindow(input: String): Boolean {
    try {
      val inputYear = input.substring(2..3).toInt().let {
        // Puts the two-digit year in the current century, so "27" becomes 2027 in 2024.
        beginningOfTheMonth[Calendar.YEAR] - (beginningOfTheMonth[Calendar.YEAR] % 100) + it
      }
      val enteredMonthYearDate = monthYearFormat.parse(input.substring(0..1) + inputYear.toString())
      // Both ends are inclusive, so the current month still counts as valid.
      return enteredMonthYearDate.time >= beginningOfTheMonth.time.time && enteredMonthYearDate.time <= fiftyYearsFromNow.time.time
    } catch (e: ParseException) {
      return false
    }
  }

  override fun isComplete(text: String) = trim(text).length == 4

  override fun isValid(text: String): Boolean {
    val strippedInput = trim(text)
    return when (strippedInput.length) {
      // An empty field counts as valid, so it is not flagged before any input.
      0 -> true
      in 1..2 -> isValidMonth(strippedInput)
      3 -> isValidMonth(strippedInput.substring(0..1)) && isPlausibleYearDigit(strippedInput[2])
      4 -> isValidMonth(strippedInput.substring(0..1))
          && isPlausibleYearDigit(strippedInput[2])
          && isWithinExpiryWindow(strippedInput)
      else -> false
    }
  }
}
