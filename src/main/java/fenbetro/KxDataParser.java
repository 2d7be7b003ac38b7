/*
 * Declares an empty public class with no fields or methods.
 */
package fenbetro;

public class KxDataParser
{
}
