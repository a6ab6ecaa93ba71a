/*
 * Names the two scanner model kinds, thick and thin.
 */
package shared;

public enum ModelType {
    TYPE_THICK, TYPE_THIN
}
