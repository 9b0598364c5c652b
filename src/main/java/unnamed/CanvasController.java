package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

public class CanvasController {

  /** The data model */
  public DataModel model;
  /** The renderer */
  public Renderer renderer;
  /** The locator */
  public Locator locator;
  /** The attribute parser */
  public AttributeParser attributeParser;

  /**
   * Constructor
   */
  public CanvasController() {
    // The model comes first because the renderer and attribute parser are built on this same
    // instance.
    model = new DataModel();
    renderer = new Renderer(model);
    locator = new Locator();
    attributeParser = new AttributeParser(model);
  }

  /**
   * Draw on the screen
   * @param onScreen the screen
   */
  public void draw(Canvas onScreen) {
    renderer.draw(onScreen);
  }

  /**
   * Gets the data model
   * @return the data model
   */
  public DataModel getModel() {
    // If the model was set to null, a new one is created here. The renderer and parser keep the
    // instance they were built with.
    if (model == null) {
      model = new DataModel();
    }
    return model;
  }

  /**
   * Initialize the canvas controller
   * @param context the context
   * @param attrs the attribute set
   */
  public void init(Context context, AttributeSet attrs) {
    // Parsed attributes go into the model shared with the renderer.
    attributeParser.parse(context, attrs);
  }

  /**
   * Looks up the given position in the data model
   * @param row the first coordinate
   * @param col the second coordinate
   */
  public Pair findCell(int row, int col) {
    return locator.locate(model, row, col);
  }

  /**
   * Sets the renderer's listener
   * @param l the listener
   */
  public void setListener(Renderer.Listener l) {
    renderer.setListener(l);
  }  
  
  /**
   * Called when a screen touch event occurs
   * @param me the event
   */
  public void onTouchEvent(MotionEvent me) {
    renderer.onTouchEvent(me);
  }

  /**
   * Sets the callback
   * @param cb the callback
   */
  public void setCallback(Callback cb) {
    renderer.setCallback(cb);
  }
}
