package unnamed;

/**
 * Stand-in for a JExcelAPI sheet type renamed into unnamed (the part of a workbook that
 * SheetWriter writes); no caller uses a member of it.
 */
public interface SheetPart {
}
