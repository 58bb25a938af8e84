/*
 * Wraps byte payloads as a 12-byte marker, the 40-character hex SHA-1 of the payload and the
 * payload itself, then flips bits picked by a Random seeded with a long key. decryptPayload
 * repeats the flip with the same key, checks the marker, recomputes the hash over the remainder
 * and returns that remainder only when both match, otherwise null.
 */
package org.evralor.terraria.client.secure;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;
import java.util.Random;

class Payloader
{
	private static final String MARKER = new String(new byte[] {
			60, 84, 67, 80, 65, 89, 76, 79, 65, 68, 47, 62
	}, StandardCharsets.UTF_8);
	
	private static final ThreadLocal<Random> rands = ThreadLocal.withInitial(Random::new);
	
	/**
	 * Toggling undoes itself: one key gives the same boolean at each index, so a second call with
	 * that key restores the bits it flipped. bits.size() is the BitSet's capacity, a multiple of
	 * 64.
	 */
	static void toggleBits(BitSet bits, long key)
	{
		Random rand = rands.get();
		rand.setSeed(key);
		
		// These three discarded draws move where the toggle sequence starts, so changing them
		// breaks every payload already produced.
		rand.nextInt();
		rand.nextDouble();
		rand.nextLong();
		
		for(int i = 0; i < bits.size(); i++)
		{
			if(rand.nextBoolean())
				bits.set(i, !bits.get(i));
		}
	}
	
	static byte[] decryptPayload(byte[] payload, long key)
	{
		BitSet bits = BitSet.valueOf(payload);
		toggleBits(bits, key);
		byte[] dec = bits.toByteArray();
		if(new String(limit(dec, 12), StandardCharsets.UTF_8).equals(MARKER))
		{
			// Offset 52 is the 12 marker bytes plus 40 hex characters, two for each SHA-1 digest
			// byte.
			byte[] sub = subarr(dec, 12 + 40);
			if(new String(subarr(dec, 12, 40), StandardCharsets.UTF_8).equals(Hashers.SHA1.hashify(sub)))
				return sub;
		}
		return null;
	}
	
	static byte[] encryptPayload(byte[] payload, long key)
	{
		BitSet bits = BitSet.valueOf(concat((MARKER + Hashers.SHA1.hashify(payload)).getBytes(StandardCharsets.UTF_8), payload));
		toggleBits(bits, key);
		return bits.toByteArray();
	}
	
	static byte[] subarr(byte[] b, int start)
	{
		byte[] n = new byte[b.length - start];
		System.arraycopy(b, start, n, 0, n.length);
		return n;
	}
	
	static byte[] subarr(byte[] b, int start, int length)
	{
		byte[] n = new byte[Math.min(b.length - start, length)];
		System.arraycopy(b, start, n, 0, n.length);
		return n;
	}
	
	static byte[] limit(byte[] b, int max)
	{
		byte[] n = new byte[Math.min(b.length, max)];
		System.arraycopy(b, 0, n, 0, n.length);
		return n;
	}
	
	static byte[] concat(byte[]... bs)
	{
		int size = 0;
		for(byte[] b : bs)
			size += b.length;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
		
		for(byte[] b : bs)
		{
			try
			{
				baos.write(b);
			} catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		
		return baos.toByteArray();
	}
	
	private static class Hashers
	{
		public static final Hashers SHA1 = new Hashers("SHA1");
		
		final String algorithm;
		
		public Hashers(String algorithm)
		{
			this.algorithm = algorithm;
		}
		
		protected MessageDigest newDigest()
		{
			try
			{
				return MessageDigest.getInstance(algorithm);
			} catch(NoSuchAlgorithmException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		public String hashify(byte[] data)
		{
			MessageDigest messageDigest = newDigest();
			messageDigest.reset();
			messageDigest.update(data);
			byte[] digest = messageDigest.digest();
			BigInteger bigInt = new BigInteger(1, digest);
			StringBuilder md5Hex = new StringBuilder(bigInt.toString(16));
			
			// toString(16) drops leading zero digits, so a digest beginning 0x0A becomes "a...";
			// padding restores the full 40 characters for SHA-1 so it matches the stored hash.
			while(md5Hex.length() < messageDigest.getDigestLength() * 2)
				md5Hex.insert(0, "0");
			
			return md5Hex.toString();
		}
	}
}
