package sqip.internal.expiry

/**
 * Formats the text of an input field as the user edits it.
 */
interface InputFormatter {
  fun format(current: String, proposed: String): String
}
