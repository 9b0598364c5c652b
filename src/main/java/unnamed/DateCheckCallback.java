package unnamed;

/**
 * The check DateCheckHelper runs once a day: given the day ("yyyy-MM-dd"), true when it is done
 * for that day.
 */
public interface DateCheckCallback {
    boolean onCheck(String date);
}
