package b.c.a.i;

/**
 * Stand-in for the image slider library's slide model (not served): the image URL of one slide.
 */
public class a_2 {
    public String a;

    public a_2(String imageUrl) {
        a = imageUrl;
    }
}
