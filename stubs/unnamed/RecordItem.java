package unnamed;

/**
 * A second name of BaseRecyclerViewAdapterHelper's MultiItemEntity under which the record lists
 * (date headers and measurement rows) hold their items.
 */
public interface RecordItem extends MultiItemEntity {
}
