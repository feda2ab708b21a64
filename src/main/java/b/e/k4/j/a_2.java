/*
 * Pairs an outcome id string with a params value of type b_2.
 */
package b.e.k4.j;

public class a_2 {
    public b.e.j4.f.b_2 params;
    public String outcomeId;

    public a_2(String outcomeId, b.e.j4.f.b_2 params) {
        this.outcomeId = outcomeId;
        this.params = params;
    }
}
