/*
 * Selects how updatePlayerValue combines its number with a player's stored value.
 */
package de.quavovik.gac.violation.value;

public enum ValueAction {
    ADD,
    SUBTRACT,
    SET
}
