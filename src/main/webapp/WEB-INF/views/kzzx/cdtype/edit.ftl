<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代码类型编辑</title></head>
<body><h1>代码类型编辑</h1></body>
</html>
