// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ServerStatusDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(862L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(864L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(863L)));

	protected DateTime startTime;
	protected DateTime currentTime;
	protected ServerState state;
	protected BuildInfo buildInfo;
	protected UnsignedInteger secondsTillShutdown;
	protected LocalizedText shutdownReason;

	public ServerStatusDataType() {
	}

	public ServerStatusDataType(DateTime startTime, DateTime currentTime, ServerState state, BuildInfo buildInfo, UnsignedInteger secondsTillShutdown, LocalizedText shutdownReason) {
		this.startTime = startTime;
		this.currentTime = currentTime;
		this.state = state;
		this.buildInfo = buildInfo;
		this.secondsTillShutdown = secondsTillShutdown;
		this.shutdownReason = shutdownReason;
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(DateTime startTime) {
		this.startTime = startTime;
	}

	public DateTime getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(DateTime currentTime) {
		this.currentTime = currentTime;
	}

	public ServerState getState() {
		return state;
	}

	public void setState(ServerState state) {
		this.state = state;
	}

	public BuildInfo getBuildInfo() {
		return buildInfo;
	}

	public void setBuildInfo(BuildInfo buildInfo) {
		this.buildInfo = buildInfo;
	}

	public UnsignedInteger getSecondsTillShutdown() {
		return secondsTillShutdown;
	}

	public void setSecondsTillShutdown(UnsignedInteger secondsTillShutdown) {
		this.secondsTillShutdown = secondsTillShutdown;
	}

	public LocalizedText getShutdownReason() {
		return shutdownReason;
	}

	public void setShutdownReason(LocalizedText shutdownReason) {
		this.shutdownReason = shutdownReason;
	}

	@Override
	public ServerStatusDataType clone() {
		ServerStatusDataType result = new ServerStatusDataType();
		result.startTime = startTime;
		result.currentTime = currentTime;
		result.state = state;
		result.buildInfo = buildInfo == null ? null : buildInfo.clone();
		result.secondsTillShutdown = secondsTillShutdown;
		result.shutdownReason = shutdownReason;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ServerStatusDataType other = (ServerStatusDataType) obj;
		return Objects.equals(startTime, other.startTime)
				&& Objects.equals(currentTime, other.currentTime)
				&& Objects.equals(state, other.state)
				&& Objects.equals(buildInfo, other.buildInfo)
				&& Objects.equals(secondsTillShutdown, other.secondsTillShutdown)
				&& Objects.equals(shutdownReason, other.shutdownReason);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(startTime);
		h = 31 * h + Objects.hashCode(currentTime);
		h = 31 * h + Objects.hashCode(state);
		h = 31 * h + Objects.hashCode(buildInfo);
		h = 31 * h + Objects.hashCode(secondsTillShutdown);
		h = 31 * h + Objects.hashCode(shutdownReason);
		return h;
	}

	@Override
	public String toString() {
		return "ServerStatusDataType: " + "StartTime=" + startTime + ", "
				+ "CurrentTime=" + currentTime + ", "
				+ "State=" + state + ", "
				+ "BuildInfo=" + buildInfo + ", "
				+ "SecondsTillShutdown=" + secondsTillShutdown + ", "
				+ "ShutdownReason=" + shutdownReason;
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
