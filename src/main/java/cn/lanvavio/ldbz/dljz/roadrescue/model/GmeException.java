/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 自定义GME错误
 */
public class GmeException extends Exception {

	public GmeException(String errorMessage){
		super(errorMessage);
	}
	
}
