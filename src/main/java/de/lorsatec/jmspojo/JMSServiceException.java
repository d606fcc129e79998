package de.lorsatec.jmspojo;

/**
 * A runtime exception for errors in the JMS service handling.
 */
public class JMSServiceException extends RuntimeException {

  /**
   * Changing this value makes previously serialized instances of this exception fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  public JMSServiceException(String message) {
    super(message);
  }

  public JMSServiceException(Throwable cause) {
    super(cause);
  }

  public JMSServiceException(String message, Throwable cause) {
    super(message, cause);
  }

}
