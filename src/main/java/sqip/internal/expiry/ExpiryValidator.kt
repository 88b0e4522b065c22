package sqip.internal.expiry

/**
 * Checks the text of an expiry field as it is entered.
 */
internal interface ExpiryValidator {
  fun isComplete(text: String): Boolean
  fun isValid(text: String): Boolean
}
