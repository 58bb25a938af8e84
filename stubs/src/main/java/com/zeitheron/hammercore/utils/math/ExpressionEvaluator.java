// Stand-in for the library class com.zeitheron.hammercore.utils.math.ExpressionEvaluator (only what the mod uses).
package com.zeitheron.hammercore.utils.math;

import com.zeitheron.hammercore.utils.math.functions.ExpressionFunction;

/** Evaluates arithmetic: + - * / % ^, parentheses, pi, e and one-argument functions. */
public class ExpressionEvaluator
{
	private final String str;
	private final ExpressionFunction[] functions;
	private int pos = -1, ch;

	private ExpressionEvaluator(String str, ExpressionFunction[] functions)
	{
		this.str = str;
		this.functions = functions;
	}

	public static double evaluateDouble(String expression, ExpressionFunction... functions)
	{
		ExpressionEvaluator e = new ExpressionEvaluator(expression, functions);
		e.next();
		double x = e.expression();
		if(e.pos < e.str.length())
			throw new RuntimeException("Unexpected '" + (char) e.ch + "' in " + expression);
		return x;
	}

	private void next()
	{
		ch = ++pos < str.length() ? str.charAt(pos) : -1;
	}

	private boolean eat(int c)
	{
		while(ch == ' ')
			next();
		if(ch == c)
		{
			next();
			return true;
		}
		return false;
	}

	private double expression()
	{
		double x = term();
		for(;;)
			if(eat('+'))
				x += term();
			else if(eat('-'))
				x -= term();
			else
				return x;
	}

	private double term()
	{
		double x = factor();
		for(;;)
			if(eat('*'))
				x *= factor();
			else if(eat('/'))
				x /= factor();
			else if(eat('%'))
				x %= factor();
			else
				return x;
	}

	private double factor()
	{
		if(eat('+'))
			return factor();
		if(eat('-'))
			return -factor();
		double x;
		int start = pos;
		if(eat('('))
		{
			x = expression();
			if(!eat(')'))
				throw new RuntimeException("Missing ')' in " + str);
		} else if((ch >= '0' && ch <= '9') || ch == '.')
		{
			while((ch >= '0' && ch <= '9') || ch == '.' || ch == 'E' || (ch == '-' && str.charAt(pos - 1) == 'E'))
				next();
			x = Double.parseDouble(str.substring(start, pos));
		} else if(Character.isLetter(ch) || ch == '_')
		{
			while(Character.isLetterOrDigit(ch) || ch == '_')
				next();
			String name = str.substring(start, pos).trim();
			if(name.equalsIgnoreCase("pi"))
				x = Math.PI;
			else if(name.equalsIgnoreCase("e"))
				x = Math.E;
			else
				x = function(name, factor());
		} else
			throw new RuntimeException("Unexpected '" + (ch < 0 ? "end" : String.valueOf((char) ch)) + "' in " + str);
		if(eat('^'))
			x = Math.pow(x, factor());
		return x;
	}

	private double function(String name, double x)
	{
		for(ExpressionFunction f : functions)
			if(f.accepts(name, x))
				return f.apply(name, x);
		switch(name.toLowerCase())
		{
		case "sqrt":
			return Math.sqrt(x);
		case "sin":
			return Math.sin(x);
		case "cos":
			return Math.cos(x);
		case "tan":
			return Math.tan(x);
		case "abs":
			return Math.abs(x);
		case "floor":
			return Math.floor(x);
		case "ceil":
			return Math.ceil(x);
		case "round":
			return Math.round(x);
		case "log":
			return Math.log(x);
		case "exp":
			return Math.exp(x);
		case "rand":
			return Math.random() * x;
		default:
			throw new RuntimeException("Unknown function " + name + " in " + str);
		}
	}
}
