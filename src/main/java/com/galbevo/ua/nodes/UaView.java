package com.galbevo.ua.nodes;

import com.galbevo.ua.EventNotifierClass;

import java.util.EnumSet;

/**
 * The UaView to be used by Client-side to model Nodes of Views.
 *
 *
 */
public interface UaView extends UaNode {
	/**
	 * ContainsNoLoops tells browsers whether following this View's references can lead back to a
	 * node already visited.
	 */
	public Boolean getContainsNoLoops();

	public EnumSet<EventNotifierClass> getEventNotifier();

	public UaProperty getViewVersion();

	public void setContainsNoLoops(Boolean containsNoLoops);

	public void setEventNotifier(EnumSet<EventNotifierClass> eventNotifier);
}
