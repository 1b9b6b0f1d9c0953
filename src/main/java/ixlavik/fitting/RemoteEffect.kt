/*
 * Names the Fit that an effect projected onto an item comes from.
 */
package ixlavik.fitting

class RemoteEffect(val source: Fit)
