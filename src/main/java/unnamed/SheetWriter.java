/*
 * Declares sheet output: size a sheet by rows and columns, then write cells.
 */
package unnamed;

import jxl.write.biff.JxlWriteException;

public interface SheetWriter extends SheetPart {
    void setSize(int rows,int columns);
    void writeCell(SheetCell cell) throws JxlWriteException;
}
