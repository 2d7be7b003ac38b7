/*
 * Declares a line object subtype that adds no fields or behavior of its own.
 */
package fenbetro.shape;

public class KxAdditionalOobiki extends KxLineObject {
}
