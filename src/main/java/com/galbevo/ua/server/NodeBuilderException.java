/*
 * Checked exception carrying a message, a cause, or both; each of its three constructors passes
 * them unchanged to Exception.
 */
package com.galbevo.ua.server;

public class NodeBuilderException extends Exception
{

    public NodeBuilderException(final String message)
    {
        super(message);
    }

    public NodeBuilderException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public NodeBuilderException(final Throwable cause)
    {
        super(cause);
    }

}
