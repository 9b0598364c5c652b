package unnamed;

public class PointD extends ObjectPool.Poolable {
    /**
     * Static instance that can be used to performance get instances without having to create new ones.
     */
    public static ObjectPool pool;

    static {
        // The pool holds 64 instances. instantiate() supplies new ones, and 0.5 is the replenish
        // fraction.
        pool = ObjectPool.create(64, new PointD(0, 0));
        pool.setReplenishPercentage(0.5f);
    }

    public double xCoord;
    public double yCoord;

    public PointD(double x, double y) {
        this.xCoord = x;
        this.yCoord = y;
    }

    /**
     * Returns an instance of MPPointD with the given x and y value.
     */
    public static PointD obtain(double x, double y) {
        // A pooled instance may hold old values, so both coordinates are overwritten. Pass it to
        // recycle when done and do not use it afterwards.
        PointD result = (PointD) pool.get();
        result.xCoord = x;
        result.yCoord = y;
        return result;
    }

    public static void recycle(PointD instance) {
        pool.recycle(instance);
    }

    @Override
    public ObjectPool.Poolable instantiate() {
        return new PointD(0, 0);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + xCoord + ", y: " + yCoord;
    }
}
