package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;

/**
 * The callback methods used with UaVariableNode for getting and setting values.
 *
 */
public interface UaVariableCallback {

  /**
   * Get the value from the target
   *
   * @return the value
   * @throws StatusException
   */
  public Object getValue() throws StatusException;

  /**
   * Set the value to the target
   *
   * @param value
   *          the new value
   * @return true, if successful
   * @throws StatusException
   */
  public boolean setValue(Object value) throws StatusException;

}
