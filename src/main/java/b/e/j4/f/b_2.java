package b.e.j4.f;

/**
 * The parameters type that b.e.k4.j.a_2 holds. Nothing reads its members, so it has none.
 */
public class b_2 {
}
