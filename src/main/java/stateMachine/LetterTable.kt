/*
 * Exposes angulating.unadjournment, from which WaterfallLoader assembles an event key.
 */
package stateMachine

object LetterTable {
    val letters = dorvirio.angulating.unadjournment
}
