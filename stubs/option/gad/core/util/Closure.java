// Stand-in for the maker's option.gad.core.util.Closure: a function object.
package option.gad.core.util;

/**
 * a function from I to O
 */
public interface Closure<I, O> {

	public O execute(I input);
}
