package sqip.internal.expiry

import sqip.internal.trim

/**
 * Formats the input for Expiry View
 */
class ExpiryDateFormatter : InputFormatter {
  override fun format(current: String, proposed: String): String {
    // True when the only change is deleting the last character, as with a backspace at the end.
    val reverseEdit = current.startsWith(proposed) && proposed.length == current.length - 1

    var input = trim(proposed)

    return when {
      input.isEmpty() -> ""
      else -> {
        if (input.length > 4) input = input.substring(0, 4)

        // If the deleted character was not a digit (the slash), also drop the digit before it
        if (reverseEdit && !current.last().isDigit()) {
          // Deleting the slash from "12/" leaves "12", which becomes "1".
          input = input.substring(0, input.length - 1)
        }

        val formattedInput = StringBuilder()

        // Insert a 0 as the first digit if the first digit is not a 0 or 1

        for (c in input) {
          when {
            formattedInput.isEmpty() -> {
              if (c != '0' && c != '1') {
                // A leading digit above 1 becomes a zero-padded month, so "512" yields "05/12".
                formattedInput.append('0')
              }
              formattedInput.append(c)
            }
            formattedInput.length < 4 -> formattedInput.append(c)
          }
        }

        // Add the slash after 2 digits are entered
        if (formattedInput.length >= 2) {
          formattedInput.insert(2, '/')
        }

        return formattedInput.toString()
      }
    }
  }
}
