// Stand-in for the cloud-gaming SDK's message from the game.
package com.privilin.bd.hmcp.beans;

public class Message {
    public String mid;
    public String from;
    public String payload;

    @Override
    public String toString() { return "Message{mid=" + mid + ", from=" + from + ", payload=" + payload + "}"; }
}
