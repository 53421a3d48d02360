/*
 * Font weight choice, regular or bold, for creating and deriving fonts.
 */
package org.ixrador.font

enum class Weight {
    NORMAL,
    BOLD
}
