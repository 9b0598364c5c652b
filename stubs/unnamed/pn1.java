package unnamed;

/**
 * Stand-in for okhttp's Response under its obfuscated name: a() is the body of the reply.
 */
public class pn1 {
    private final sn1 body;

    public pn1(sn1 body) {
        this.body = body;
    }

    public sn1 a() {
        return body;
    }
}
