package unnamed;

/**
 * Stand-in for a JExcelAPI cell type renamed into unnamed (what SheetWriter.writeCell takes); no
 * caller uses a member of it.
 */
public interface SheetCell {
}
