/*
 * Runnable that passes its stored text and int to the owner's send, together with the host's
 * handler and -1.
 */
package unnamed;

class DelayedCall
        implements Runnable
{

    DelayedCall(MessageSender messagesender, String s, int i)
    {
        owner = messagesender;
        text = s;
        arg = i;
    }

    public void run()
    {
        owner.send(owner.host.mHandler, text, -1, arg);
    }

    final int arg;
    final MessageSender owner;
    final String text;
}
