package unnamed;

/**
 * Subtraction operator: shown as "-", precedence 4, and mapped to CommandCode.SUBTRACT.
 */
public class SubtractOperator extends jxl.biff.formula.d {

  /**
   * Gets the precedence of this operator for the formula parser
   * @return the precedence for this operator
   */
  @Override
  public int m() {return 4;}

  /**
   * Gets the string representation of the operator
   * @return the operator
   */
  @Override
  public String o() {return "-";}

  /**
   * Accessor for the command code of this operator
   * @return the command code for this operator
   */
  @Override
  public CommandCode p()
  {
    return CommandCode.SUBTRACT;
  }
}
