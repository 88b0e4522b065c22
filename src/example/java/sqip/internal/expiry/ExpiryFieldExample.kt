package sqip.internal.expiry

import java.util.Calendar

/**
 * Plays an expiry field: each argument is the field's text after one keystroke.
 */
fun main(args: Array<String>) {
  val formatter = ExpiryDateFormatter()
  val validator = ExpiryDateValidator(Calendar.getInstance())
  var text = ""
  for (proposed in args) {
    text = formatter.format(text, proposed)
    println("$text valid=${validator.isValid(text)} complete=${validator.isComplete(text)}")
  }
}
