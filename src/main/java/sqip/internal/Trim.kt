package sqip.internal

/**
 * Keeps only the digits of the input, so "12/27" becomes "1227".
 */
internal fun trim(text: String) = text.filter { it in '0'..'9' }
