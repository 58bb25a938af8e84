// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairError (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue.jna;

public enum CorsairError
{
	CE_Success("Success"),
	CE_ServerNotFound("The iCUE server was not found"),
	CE_NoControl("Another client has exclusive control"),
	CE_ProtocolHandshakeMissing("The protocol handshake was not made"),
	CE_IncompatibleProtocol("The protocol version is not supported"),
	CE_InvalidArguments("Invalid arguments");

	private final String message;

	CorsairError(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	public static CorsairError byOrdinal(int ordinal)
	{
		CorsairError[] v = values();
		return ordinal >= 0 && ordinal < v.length ? v[ordinal] : CE_InvalidArguments;
	}
}
