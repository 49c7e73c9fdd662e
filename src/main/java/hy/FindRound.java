/*
 * Runs an A* grid search entirely inside the constructor: init opens the start cell, searchPath
 * expands the lowest-cost open node until the goal is current or the open list empties, and result
 * walks father links back from the goal. Result then holds the path as byte pairs {x, y} from the
 * first step to the goal, or nothing when the goal was not reached. Cells are indexed [y][x]. A
 * cell is blocked when find.game.isPass rejects it or a short[] {x, y} in drawObjs sits on it,
 * except at the goal.
 */
package hy;

import java.util.Vector;

public class FindRound {
	Vector Result;

	/** 搜索节点 */
	class Node {
		/** 节点状态，0：未判断过，1:open列表，2 close列表 */
		byte state = 0;

		/** 该节点的f值和g值*/
		int totalCost = 0;
		int pathCost = 0;

		/** 父节点 */
		Node father;

		public Node(Node father, byte x, byte y) {
			this.father = father;
			this.x = x;
			this.y = y;
		}

		byte x;
		byte y;
	}

	protected Node[][] _node;

	/** 搜索过程中的所有有用变量*/
	Node current;
	byte _x1;
	byte _y1;
	byte _x2;
	byte _y2;

	/** 方向数据*/
	protected byte[][] nMDir;

	protected XObj find;

	protected int[][] nMAP;

	/** 开放的列表*/
	Vector open ;

	/** 关闭的列表*/
	Vector close ;

	Vector C_drawObjs;

	/**
	 * f为寻路的角色，drawObjs为占据格子的对象，x1,y1为起始点，x2,y2为终点，
	 * nTDir为方向数据，nMap为地图数据
	 */
	public FindRound(XObj f, Vector drawObjs, byte x1, byte y1, byte x2, byte y2,
			byte[][] nTDir, int[][] nMap) {

		_x1 = x1;
		_y1 = y1;
		_x2 = x2;
		_y2 = y2;
		find = f;
		nMDir = nTDir;
		nMAP = nMap;
		open = new Vector(10);
		close = new Vector(10);
		C_drawObjs = new Vector();
		C_drawObjs = drawObjs;
		init();
		searchPath();
		result();
	}

	void init() {
		open.removeAllElements();
		close.removeAllElements();
		this._node = new Node[nMAP.length][nMAP[0].length];
		for (byte i = 0; i < nMAP.length; i++) {
			for (byte j = 0; j < nMAP[0].length; j++) {
				_node[i][j] = new Node(null, (byte) j, (byte) i);
			}
		}
		// The start is a fresh node rather than the grid cell, so as the end of the father chain
		// it is never added to Result; a start equal to the goal leaves the goal cell unclosed and
		// Result empty.
		current = new Node(null, _x1, _y1);
		current.totalCost = Integer.MAX_VALUE;
		/** 起点并入开放列表*/
		addOpenNode(current);
	}

	void result() {
		Node temp;
		Result = null;
		Result = new Vector(10);
		/** 终点不可达时结果为空*/
		temp = _node[_y2][_x2];
		if (_node[_y2][_x2].state == 2) {
			while (temp.father != null) {
				// Inserting at the front turns the goal-to-start walk into start-to-goal order.
				Result.insertElementAt(new byte[] { temp.x, temp.y }, 0);
				temp = temp.father;
			}
		}

	}

	private void addOpenNode(Node node) {
		node.state = 1;
		// Only the head is kept lowest. A node whose f is not above the head goes first, any other
		// is appended, and getLowestNode scans the whole list for the lowest f.
		if (open.size() == 0) {
			open.addElement(node);
		} else {
			/** f值不大于表头的插入表头，否则追加到末尾 */
			if (node.totalCost <= ((Node) (open.elementAt(0))).totalCost)
				open.insertElementAt(node, 0);
			else
				open.addElement(node);
		}
	}

	public void searchPath() {
		while (current.x != _x2 || current.y != _y2) {
			for (int i = 0; i < nMDir.length; i++) {
				byte x = (byte) (nMDir[i][0] + current.x);
				byte y = (byte) (nMDir[i][1] + current.y);
				if (x >= 0 && x < nMAP[0].length && y >= 0
						&& y < nMAP.length) {
					if (x == current.x && y == current.y)
						continue;
					if (!find.game.isPass(x, y))
						continue;
					boolean loPP = false;
					short[] nTempP = null;

					for (int k = 0; k < C_drawObjs.size(); k++) {
						nTempP = (short[]) C_drawObjs.elementAt(k);
						// Occupied cells are skipped unless they are the goal, so a path can end
						// on an occupied target.
						if (x == nTempP[0] && y == nTempP[1]
								&& (nTempP[0] != _x2 || nTempP[1] != _y2)) {
							loPP = true;
							break;
						}
					}
					if (loPP)
						continue;

					// 已经是关闭节点的跳过
					Node node = _node[y][x];
					if (node.state == 2)
						continue;
					// 如果未判断过，加入开放列表
					if (node.state == 0) {
						node.state = 1;
						// 记录节点的父节点，并计算G值
						node.father = current;
						setFHG(node);
						addOpenNode(node);
						continue;
					}

					// 如果已经是开放列表
					// 记录原来的父节点
					Node father = node.father;
					// 设置当前父节点，并计算新的G值
					node.father = current;
					// The heuristic is the same for both fathers, so comparing f compares path
					// lengths; a longer one restores the old father.
					int oldf = node.totalCost;
					setFHG(node);
					// 如果新的F值大于原来的F值
					if (node.totalCost > oldf) {
						// 修改为原来的父节点
						node.father = father;
						setFHG(node);
						continue;
					}
					// 重排开放列表顺序
					open.removeElement(node);
					addOpenNode(node);
				}
			}
			// An empty open list after removing current means the goal is unreachable; it stays
			// unclosed and result leaves Result empty.
			open.removeElement(current);
			if (open.size() == 0) {
				return;
			}
			close.addElement(current);
			current.state = 2;
			Node node = getLowestNode();
			current = node;
		}
		if (current.state != 2) {
			current.state = 2;
			close.addElement(current);
		}

	}

	private Node getLowestNode() {
		Node lowest = null;
		for (int k = 0; k < open.size(); k++) {
			Node n = (Node) open.elementAt(k);
			if (lowest == null || n.totalCost < lowest.totalCost)
				lowest = n;
		}
		return lowest;
	}

	private void setFHG(Node node) {
		// Unit step cost with a Manhattan heuristic: node (3,5), goal (7,2) and father g 2 give h
		// 7, g 3, f 10.
		int h = Math.abs(Math.abs(node.x - _x2) + Math.abs(node.y - _y2));
		node.pathCost = node.father.pathCost + 1;
		node.totalCost = node.pathCost + h;
	}

	void release() {
		open = null;
		close = null;
		Result = null;
		_node = null;
		current = null;
		nMDir = null;
	}

}
