/*
 * Marker interface with no members, so implementers need override nothing.
 */
package app.callback

interface EmptyListener
